#!/usr/bin/env bash
# One aapt call: R for the app, for every unpacked AAR's package and for the Evvolin stand-in's,
# and target/resources.ap_; then tells Robolectric where the resources, manifest and assets are.
# Arguments: the folder of the AAR files (each is unpacked into a folder beside it), the folder for generated R sources, the target folder.
set -euo pipefail
aars=$1 gen=$2 target=$3
cd "$(dirname "$0")/.."
res=(-S src/main/res -S stubs/res)
packages=com.evvolin.livemidroll
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || python3 -m zipfile -e "$aar" "$dir"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$packages"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brivaza.news24
PROPS
