#!/bin/sh
# Unpacks the AndroidX AARs that Maven fetched, puts their classes on the classpath,
# and compiles the app's and the AARs' resources with aapt into R classes and a resource
# table that Robolectric loads.
set -e
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S="" P=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar)
  mkdir -p $d && unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF'
  if [ -d $d/res ]; then
    # aapt 1 reads neither aapt 2's <id/> nor framework attributes that it does not know
    for v in $d/res/values*/values*.xml; do
      [ -f $v ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; /<attr name="android:lStar"\/>/d' $v
    done
    S="$S -S $d/res"
    [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}:$(cat tools/r-packages | tr '\n' ':' | sed 's/:$//')"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.peltelin.driver
EOT
