#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes (test-only ones into target/test-classes), and
# runs Debian's aapt over the app's and the libraries' resources to make every R class.
# Usage: build/android-resources.sh APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
pkg=$1
framework=$2
t=target
un=$t/aar
ids=$t/aar-ids/values
rm -rf "$un" "$t/aar-ids" "$t/aar-id-names"
mkdir -p "$un" "$ids" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

extra=$pkg
res=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$un/$name
    unzip -qo "$aar" -d "$d"
    dest=$t/classes
    case $name in androidx.test.*) dest=$t/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 does not read <id name="x"/> nor format= on redeclared android: attributes.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
            -e 's/<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        extra=$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        awk '$1 == "int" && $2 == "id" {print $3}' "$d/R.txt" >> "$t/aar-id-names"
    fi
done

# Library layouts refer forward to ids that other libraries declare: declare them all once.
{
    echo '<resources>'
    sort -u "$t/aar-id-names" | sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > "$ids/ids.xml"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -J "$t/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -S "$t/aar-ids" \
    "${assets[@]}" \
    -I "$framework" \
    --extra-packages "$extra" \
    -F "$t/resources.ap_"
