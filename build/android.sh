#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar-files onto the class path and links the
# app's resources against them with Debian's aapt: R with final ids, and target/resources.ap_.
set -e
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for f in $t/aar-files/*/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    dest=$t/classes
    case $d in */monitor-*) dest=$t/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $dest
        rm -rf $dest/META-INF
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$fw" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
