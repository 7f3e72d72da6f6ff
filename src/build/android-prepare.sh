#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt (see README).
# $1 basedir, $2 target dir, $3 framework-res.apk; env APP_RES_DIRS (priority order), EXTRA_R_PACKAGES,
# CLASSES_ONLY_AARS (artifact names whose classes are wanted but not their resources)
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK_RES="$3"; AAPT="${AAPT:-aapt}"
AAR_DIR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"; CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-classes"
read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(read_list "$AAR_DIR/main-aars.txt")
mapfile -t ALL_AARS < <(read_list "$AAR_DIR/all-aars.txt")
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"
unpack() {
  local aar="$1" dir; dir="$AAR_DIR/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ]; then   # aapt v1 only knows <item type="id" .../>
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="\([^"]*\)">[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}
extract_classes() { local j; for j in "$1/classes.jar" "$1"/libs/*.jar; do [ -f "$j" ] || continue; (cd "$2" && jar xf "$j"); done; rm -rf "$2/META-INF/MANIFEST.MF"; }
classes_only() { local n; for n in ${CLASSES_ONLY_AARS:-}; do case "$(basename "$1")" in "$n"-*) return 0;; esac; done; return 1; }
RES_ARGS=(); for d in ${APP_RES_DIRS:-$BASE/src/main/res}; do RES_ARGS+=(-S "$d"); done
PACKAGES=(${EXTRA_R_PACKAGES:-})
for aar in "${ALL_AARS[@]}"; do
  dir=$(unpack "$aar")
  if printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$aar"; then
    extract_classes "$dir" "$CLASSES"
    classes_only "$aar" && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1); [ -n "$pkg" ] && PACKAGES+=("$pkg")
    fi
  else
    extract_classes "$dir" "$TEST_CLASSES"
  fi
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -J "$GEN" -F "$TARGET/resources.ap_"
rm -f "$GEN/com/hd/user/Manifest.java"   # the tree holds its own copy of the permission names
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EOT
