#!/bin/sh
# Build step run by Maven (exec plugin): unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class path (target/classes) and hands their resources and packages to
# Debian's aapt, which writes the R classes and the resource pack target/resources.ap_.
set -e
cd "$(dirname "$0")"
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
RES=""
PKGS=""
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        RES="$RES -S $dir/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
rm -rf target/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
    -J target/generated-sources/r -F target/resources.ap_
