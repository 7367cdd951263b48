#!/usr/bin/env bash
# Puts the Android libraries (AARs) that Maven copied under target/aar on the class path, and
# links the app's resources with theirs through Debian's aapt: R sources for every package whose
# R is used, and the resource package that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=()
pkgs=(com.velvirix.park)
for scope in main test; do
  for aar in "$T"/aar/"$scope"/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    unzip -q -o "$aar" -d "$d"
    out="$T/classes"
    [ "$scope" = test ] && out="$T/test-classes"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    if [ "$scope" = main ]; then
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
      if [ -d "$d/res" ]; then
        # Forms that aapt v1 does not read: the <id/> shorthand, format= on android: attrs,
        # and android:lStar, which its framework does not know.
        find "$d/res" -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)" format="[^"]*"#<attr name="\2"#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"\/>/d' {} +
        res+=(-S "$d/res")
      fi
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# aapt v1 refuses asset names outside ASCII (the H5 pages), so the assets join the package as is.
if [ -d src/main/assets ]; then jar uf "$T/resources.ap_" -C src/main assets; fi
