#!/bin/sh
# Unpacks the support-library AARs that Maven copied to target/aar (classes into target/classes,
# test-scope ones into target/test-classes), then runs Debian's aapt to make R for the app and
# each library package and to pack the resources and assets for Robolectric.
set -e
cd "$(dirname "$0")"
base=$(pwd)
t=$base/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r" src/main/assets
res=""
pkgs=""
for aar in $(find "$t/aar" -name '*.aar' | sort); do
    scope=$(basename "$(dirname "$aar")")
    dir=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    dest=$t/classes
    [ "$scope" = test ] && dest=$t/test-classes
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    [ "$scope" = test ] && continue
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        pkgs="${pkgs:+$pkgs:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.smart.digitel.photo.editor.AirForcePhotoEditor
PROPS
