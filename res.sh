#!/bin/sh
# Run by pom.xml: AARs' classes to the class path, res to R and an apk that Robolectric reads.
set -e
t=$PWD/target
rm -rf $t/flat $t/r
mkdir -p $t/flat $t/classes $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/flat/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip; libs="$libs -R $d.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; }
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -o $t/res.apk -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  $libs -R $t/flat/app.zip --auto-add-overlay --java $t/r --extra-packages ${pkgs#:}
echo "android_resource_apk=$t/res.apk" > $t/test-classes/com/android/tools/test_config.properties
