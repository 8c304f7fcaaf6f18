#!/bin/bash
# Stages the sources (src/main/java less the paths in sources-pending.txt), unpacks the AAR
# dependencies onto the class path and builds R and the resource APK with aapt.
set -e
t=target; rm -rf $t/aar-res $t/generated-sources/r $t/staged-java; mkdir -p $t/classes $t/aar-res $t/generated-sources/r $t/staged-java
(cd src/main/java && find . -type f -name '*.java' -o -type f -name '*.kt') | sed 's|^\./||' | sort > $t/all-sources.txt
grep -v '^\s*$' sources-pending.txt | sed 's|^src/main/java/||' | sort -u > $t/pending.txt || true
comm -23 $t/all-sources.txt $t/pending.txt | (cd src/main/java && xargs -r cp --parents -t ../../../$t/staged-java)
pkgs=(); res=()
for a in $t/aars/*.aar; do
  n=$(basename $a .aar); d=$t/aar-res/$n; mkdir -p $d
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  # aapt 10 takes a format on a framework attribute for a redefinition: drop it
  # and knows an id only as an item
  [ -d $d/res/values ] && sed -i -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' $d/res/values/*.xml
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then res+=(-S $d/res); pkgs+=($p); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id ${extra:+--extra-packages $extra} -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
