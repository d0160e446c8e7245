#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (main and test), puts their classes on the
# class paths, and links the app's resources with Debian's aapt: R.java for the app, the ads
# library and each AAR package whose classes use its R, plus target/app.ap_ for Robolectric.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar-x" "$t/generated-sources/aapt"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=(-S src/main/res)
pkgs=com.dravivan.myadslibrary
for kind in main test; do
  out=$t/classes
  [ "$kind" = test ] && out=$t/test-classes
  for aar in "$t/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt1 does not know aapt2's <id name="x"/> form.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      if [ -e "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then
        pkgs=$pkgs:$pkg
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$t/generated-sources/aapt" -F "$t/app.ap_" --extra-packages "$pkgs" "${res[@]}"
