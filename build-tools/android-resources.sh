#!/usr/bin/env bash
# Joins the Android libraries to a plain Maven build: unpacks each AAR that Maven resolved,
# copies its classes into target/classes (test-only AARs into target/test-classes), and runs
# Debian's aapt over the app's and the libraries' resources to write R for every package and the
# resource APK that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar"
gen="$target/generated-sources/r"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

classpath_entries() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
compile_aars=$(classpath_entries "$target/aar-compile.txt")
test_aars=$(classpath_entries "$target/aar-test.txt")

res_args=()
packages=(com.github.glomadrian.materialanimatedswitch)
for aar in $test_aars; do
    # Named by group path too: two AARs may share artifactId and version.
    dir="$aars/$(dirname "${aar#*/repository/}" | tr '/' '.')"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    dest="$target/test-classes"
    if grep -qxF "$aar" <<< "$compile_aars"; then
        dest="$target/classes"
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
    if [ -f "$dir/classes.jar" ]; then
        # Exit code 11: the jar holds nothing outside META-INF.
        unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.ap_"
