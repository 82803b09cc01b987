#!/bin/sh
# Unpacks the AARs in target/aar, puts their classes in target/classes and makes R.
set -e
mkdir -p target/classes target/generated-sources/r target/aar-x
res="" pkgs=""
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$pkg" in
        android.support.*|android.arch.*)
            [ -d "$dir/res" ] && res="$res -S $dir/res"
            pkgs="$pkgs${pkgs:+:}$pkg" ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$pkgs" -F target/resources.ap_
