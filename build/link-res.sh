#!/usr/bin/env bash
# Links src/main/res and every AAR's res with Debian's aapt (run by Maven in generate-sources).
# Puts each AAR's classes in target/classes, the library R classes in target/generated-sources/r,
# the linked resources in target/resources.ap_, and tells Robolectric where to find them.
# The checked-in R classes (the app's, androidx.lifecycle.runtime) are kept: public.xml pins their ids.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=(-S src/main/res)
pkgs=()
for a in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" '*.class' -d "$t/classes"; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ ! -f "src/main/java/${p//.//}/R.java" ]; then pkgs+=("$p"); fi
done

aapt package -f --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -m -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm "$t/generated-sources/r/com/rennerel/funs/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.rennerel.funs
EOF
