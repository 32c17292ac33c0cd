#!/bin/bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths,
# generates R.java and the resource apk with Debian's aapt, builds the stand-in native
# library, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-classes $T/generated-sources/r
mkdir -p $T/aar $T/aar-classes $T/classes $T/test-classes $T/generated-sources/r $T/native $T/assets

res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$T/aar-classes
  case "$name" in androidx.test*) dest=$T/test-classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
  done
  case "$name" in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

cp -r $T/aar-classes/. $T/classes/
printf '%s\n' "${res_args[@]}" > $T/aar-res-args.txt
extra=$(IFS=:; echo "${packages[*]}")
echo "$extra" > $T/aar-packages.txt
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_

if [ -f stubs/native/p2pnative.c ]; then
  JH=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
    -o $T/native/libp2pnative.so stubs/native/p2pnative.c
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(readlink -f $T/resources.ap_)
android_merged_assets=$(readlink -f $T/assets)
android_custom_package=com.example.cp89.sport11
PROPS
