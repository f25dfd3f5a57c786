#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aars holds, makes R for the app and every
# library package with Debian's aapt into target/generated-sources/r plus the resource package target/app.ap_
# (read by Robolectric), and unzips the libraries' classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # aapt 1 rejects <id name="x"/> in values files.
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d $t/classes
    fi
done
rm -f $t/classes/META-INF/*.SF $t/classes/META-INF/*.RSA $t/classes/META-INF/*.DSA
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
