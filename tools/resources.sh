#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts each AAR's classes on the class path and links the
# app's res with every AAR's res through Debian's aapt2 into R classes and a resource APK for Robolectric.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/res-flat $t/generated-sources/r $t/test-classes/com/android/tools
flats=() packages=(com.solrivex.base com.solrivex.glide com.solrivex.rongim com.solrivex.onelogin com.bratetix.alioss io.rong.imkit)
for file in $t/aar/*.aar; do
    name=$(basename "$file" .aar) aar=$t/aar/$(basename "$file" .aar)/
    sum=$(md5sum < "$file")
    if [ "$(cat $t/res-flat/.$name 2>/dev/null)" != "$sum" ]; then
        rm -rf "$aar" $t/res-flat/$name.zip
        unzip -qo "$file" -d "$aar"
        for jar in "$aar"classes.jar "$aar"libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
        done
        if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
            aapt2 compile --dir "$aar"res -o $t/res-flat/$name.zip
        fi
        echo "$sum" > $t/res-flat/.$name
    fi
    if [ -f $t/res-flat/$name.zip ]; then
        flats+=(-R $t/res-flat/$name.zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    fi
done
aapt2 compile --dir src/main/res -o $t/res-flat/app.zip
rm -rf $t/generated-sources/r/*
aapt2 link -I $framework --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --stable-ids src/main/stable-ids.txt --java $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${flats[@]}" -R $t/res-flat/app.zip -o $t/resources.apk
mkdir -p src/main/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.solrivex.afterfifty
PROPS
