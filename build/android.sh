#!/usr/bin/env bash
# Called by the antrun step of pom.xml: unpacks each AAR (its classes into target/classes, or into
# target/test-classes for test-scope ones), then has Debian's aapt make R for the app, for the app's
# second R package and for every library with resources, and the resource package Robolectric loads.
# Arguments: framework-res.apk, the main AARs, the test AARs (each list space-separated).
set -euo pipefail
FRAMEWORK=$1
MAIN_AARS=$2
TEST_AARS=$3
cd "$(dirname "$0")/.."
T=target
APP_PKG=com.app.video.collage.maker
SECOND_PKG=com.android.videocollagemaker
STAMP=$T/aar/.stamp
if [ -f "$STAMP" ] && [ -z "$(find pom.xml build src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$STAMP" | head -n 1)" ]; then
    exit 0
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

RES_ARGS=()
PACKAGES=$SECOND_PKG
unpack() {
    local aar=$1 out=$2 dir
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Rewrites that aapt v1 needs to read these library resources.
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v[34][0-9]\(-.*\)?' -exec rm -rf {} +
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
            -e 's/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        RES_ARGS+=(-S "$dir/res")
        PACKAGES=$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
}
for aar in $MAIN_AARS; do unpack "$aar" "$T/classes"; done
for aar in $TEST_AARS; do unpack "$aar" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PACKAGES" \
    -A src/main/assets -S src/main/res "${RES_ARGS[@]}"

# Robolectric reads the app's manifest, resources and assets from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
