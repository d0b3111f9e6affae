#!/bin/bash
# Run by Maven in generate-sources: unpacks the aar libraries' classes into target/classes, makes R and
# target/resources.ap_ with Debian's aapt, and writes the config Robolectric reads to find them.
set -e
cd target
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=() pkgs=()
for aar in aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.fendano.VehicleInfo
END
