#!/usr/bin/env bash
# Unpacks the AARs and their classes onto the class path, links all resources with Debian's aapt2 and writes R
# and Robolectric's test_config.properties. Run by Maven (generate-sources) from the project folder.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/res $T/generated-sources/r
pkgs=(); zips=()
for f in $T/aar-files/*.aar; do n=$(basename "$f" .aar); [ -d $T/aars/$n ] || unzip -qo "$f" -d $T/aars/$n; done
for d in $T/aars/*/; do
  n=$(basename "$d")
  out=$T/classes; [[ $n == monitor-* || $n == espresso-* ]] && out=$T/test-classes
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $n == monitor-* || $n == espresso-* ]] && continue
  [ -f "$d"res/values/values.xml ] && sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' "$d"res/values/values.xml
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    [ -f $T/res/$n.zip ] || aapt2 compile --dir "$d"res -o $T/res/$n.zip; zips+=(-R $T/res/$n.zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay -I $FW --manifest src/main/AndroidManifest.xml "${assets[@]}" "${zips[@]}" -R $T/res/app.zip \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $T/app.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
P
