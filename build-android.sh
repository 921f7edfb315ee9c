#!/usr/bin/env bash
# Unpacks the AARs that Maven fetched into the class path and makes R and the resource apk with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target; x=$t/aar-x; mkdir -p $t/classes $t/test-classes $x $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aars/*.aar $t/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  d=$x/$(basename "$aar" .aar); out=$t/classes; case "$aar" in */test/*) out=$t/test-classes;; esac
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x "META-INF/*" 2>/dev/null || true; fi; done
  [ "$out" = "$t/classes" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}"); echo "$extra" > $t/extra-pkgs
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=wow.magicvideostatusmaker.wowmagicvideostatusmaker
EOP
