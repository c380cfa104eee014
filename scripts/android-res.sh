#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources, after maven-dependency-plugin copied
# the AARs to target/aar/main/*.aar (compile/runtime scope) and target/aar/test/*.aar
# (test scope, e.g. androidx.test:monitor that Robolectric brings).
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes (main)
#     or target/test-classes (test-only), so kotlinc, javac and surefire all see them
#     without any extra class-path setting;
#  2. runs Debian's aapt (v10, API 29 framework-res) once over the app's res/ and every
#     AAR's res/: it writes R.java for the app and, via --extra-packages, for every AAR
#     package, and the resources apk that Robolectric loads
#     (src/test/resources/com/android/tools/test_config.properties: android_resource_apk).
# Usage: android-res.sh <basedir> <build dir> [framework-res.apk]
set -euo pipefail
basedir=$1
target=$2
framework=${3:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes" "$target/aapt"

# $1 = .aar file, $2 = where its classes go; prints the folder it was unpacked to
unpack_aar() {
  local dir=${1%.aar} jar
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  rm -f "$2/module-info.class"
  echo "$dir"
}

# AARs built by AGP 3+ use a little aapt2-only syntax that aapt 1 rejects; rewrite it:
#   <id name="x"/>                                  -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/>     -> <attr name="android:alpha"/>
#   <dimen name="x">30%</dimen>                      -> <item type="dimen" format="fraction" name="x">30%</item>
#   "@id/x" (forward reference in layout/menu/xml)   -> "@+id/x"
# and drop res/*-v30+ folders: they may name framework resources newer than API 29
# (none in the chosen versions; material 1.6.0 has values-v31/color-v31).
fix_res_for_aapt1() {
  local f d
  for d in "$1"/res/*-v*; do
    if [ -d "$d" ] && [[ $d =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] >= 30 )); then
      echo "android-res.sh: dropping ${d#$target/} (API ${BASH_REMATCH[1]} > 29)"
      rm -rf "$d"
    fi
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      "$f"
  done
  for f in "$1"/res/layout*/*.xml "$1"/res/menu*/*.xml "$1"/res/xml*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's#"@id/#"@+id/#g' "$f"
  done
}

res_args=(-S "$basedir/src/main/res")   # first -S wins: the app's own resources
packages=()
for aar in "$target"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  dir=$(unpack_aar "$aar" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res_for_aapt1 "$dir"
    res_args+=(-S "$dir/res")
  fi
  # an R class for the AAR's package, unless its R.txt says its code uses no resources
  if [ -s "$dir/R.txt" ] || { [ ! -f "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi
  fi
done
for aar in "$target"/aar/test/*.aar; do
  if [ -f "$aar" ]; then unpack_aar "$aar" "$target/test-classes" >/dev/null; fi
done

extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
assets_args=()
if [ -d "$basedir/src/main/assets" ]; then assets_args=(-A "$basedir/src/main/assets"); fi

rm -rf "$target/generated-sources/aapt" && mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  "${extra_args[@]}" \
  -M "$manifest" \
  "${res_args[@]}" "${assets_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/aapt" \
  -F "$target/aapt/resources.ap_"
