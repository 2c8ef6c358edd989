#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), links the app's and the libraries' resources with Debian's aapt against
# framework-res.apk (API 29) into target/resources.ap_, and writes R for the app and every library.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
t=target
rm -rf $t/aar $t/ids $t/generated-sources/r
mkdir -p $t/aar $t/ids/values $t/generated-sources/r $t/classes
res=(-S src/main/res -S $t/ids)
packages=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
  done
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither API 30+ folders nor a few newer forms of values: rewrite those.
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[0-9][0-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  res+=(-S "$d/res")
done
# Every library id is declared up front, so an @id/x used before its declaration links.
{ echo '<resources>'
  cat $t/aar/*/R.txt 2>/dev/null | awk '$2 == "id" {print $3}' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $t/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $framework \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
