#!/usr/bin/env bash
# Packages the manifest and resources with aapt, ids pinned to R.java's; arguments: the local Maven repository, the android-all jar.
set -euo pipefail
repo=$1 android=$2 R=$PWD/src/main/java/care/aieye/app/R.java
rm -rf target/res target/node_modules && mkdir -p target/test-classes/com/android/tools
cp -r src/main/res target/ && cd target
awk '/class [a-z]+ \{/ { t = $5 } /static int/ { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
  printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6 }' "$R" | { echo '<resources>'; cat; echo '</resources>'; } > res/values/public.xml
for p in @expo/vector-icons@15.1.1 @expo-google-fonts/material-symbols@0.4.56 expo-router@56.2.22; do
  mkdir -p node_modules/${p%@*}
  tar xzf "$(npm pack -q "$p")" -C node_modules/${p%@*} --strip-components=1
done
find node_modules -type f | while read -r f; do
  n=__$(echo "${f%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)
  grep -q " $n = " "$R" || continue
  d=drawable && [ "${f##*.}" = ttf ] && d=raw
  cp "$f" res/$d/$n.${f##*.}
done
aapt package -f -M ../src/main/AndroidManifest.xml -S res --auto-add-overlay -I "$android" -F app.ap_
jar xf "$(ls "$repo"/androidx/test/monitor/*/monitor-*.aar | tail -1)" classes.jar && mv classes.jar monitor.jar
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=care.aieye.app\n' \
  "$PWD"/../src/main/AndroidManifest.xml "$PWD"/app.ap_ > test-classes/com/android/tools/test_config.properties
