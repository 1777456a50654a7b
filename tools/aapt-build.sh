#!/usr/bin/env bash
# Turns the .aar files that maven-dependency-plugin copied to target/aar/{main,test} into:
#   - classes on the class path (classes.jar + libs/*.jar unzipped into target/classes;
#     test-scope AARs such as androidx.test:monitor into target/test-classes),
#   - R.java for the app package, for every library package whose R.txt is non-empty and for the
#     app's own packages that read an R of their own (R_PACKAGES below), in
#     target/generated-sources/r (a source root via build-helper-maven-plugin),
#   - the resource APK target/resources.ap_ that Robolectric loads (binary resources mode),
#     and target/R.txt (all ids, for checking).
# Debian's aapt2 links the resources: unlike aapt v1 it keeps attr ids at the type number that
# src/main/res/values/public.xml gives (the code holds such numbers).
# Needs: aapt, aapt2, android-framework-res, unzip, python3 (Debian packages), the JDK's javap.
# Usage: aapt-build.sh <basedir> <builddir> <android-all jar>
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:?builddir}
ANDROID_ALL=${3:?android-all jar}
TOOLS=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# The app's own packages whose code reads R from its own package (imports or same-package names).
R_PACKAGES=(com.solvebex.common com.solvebex.android.library_ez_media com.solvebex.android.library_map
            com.solvebex.lcc.module_remote com.solvebex.librarylcplayer com.tellanix.httpagent
            app.binding app.elevator com.solvebex.seekbar)

# Library priority for resource merging: the last overlay wins, so the libraries named here come
# after the others, dependents after their dependencies (material overrides appcompat).
PRIORITY=(slidingpanelayout cardview drawerlayout transition activity fragment recyclerview
          appcompat-resources appcompat coordinatorlayout constraintlayout viewpager2 preference material)

unpack_classes() {  # <aar dir> <dest classes dir>
  local d=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

FLATS=()
PKGS=()
declare -A SEEN=()
add_lib() {  # <aar dir>
  local d=$1 pkg
  [ -n "${SEEN[$d]:-}" ] && return 0
  SEEN[$d]=1
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$d/res.flat.zip"
    FLATS+=(-R "$d/res.flat.zip")
  fi
  # A library whose R.txt is non-empty has code that reads its own R class.
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  return 0
}

shopt -s nullglob
# maven-dependency-plugin copied the .aar files (its unpack goals know no 'aar' archiver).
rm -rf "$OUT/aars" "$OUT/test-aars"
for kind in main test; do
  dest=$OUT/aars; [ $kind = test ] && dest=$OUT/test-aars
  for f in "$OUT/aar/$kind"/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "$dest/$n"
    unzip -qo "$f" -d "$dest/$n"
  done
done
# <macro> (material >= 1.7) is newer than Debian's aapt2: expanded in place.
python3 "$TOOLS/expand-macros.py" "$OUT/aars"
# Framework resources newer than API 29 (android:lStar, @android:color/system_*, ...) at their
# real ids, taken from android-all, so that libraries written against API 31+ link.
python3 "$TOOLS/framework-shim.py" "$ANDROID_ALL" "$FRAMEWORK" "$OUT/framework-shim"
LIBS=("$OUT"/aars/*/)
for d in "${LIBS[@]}"; do unpack_classes "${d%/}" "$OUT/classes"; done
for d in "$OUT"/test-aars/*/; do unpack_classes "${d%/}" "$OUT/test-classes"; done

for d in "${LIBS[@]}"; do
  skip=
  for p in "${PRIORITY[@]}"; do [[ $(basename "$d") == *."$p"-[0-9]* ]] && skip=1; done
  [ -z "$skip" ] && add_lib "${d%/}"
done
for p in "${PRIORITY[@]}"; do
  for d in "$OUT"/aars/*."$p"-[0-9]*/; do add_lib "${d%/}"; done
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/app-res.flat.zip"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$( (printf '%s\n' "${PKGS[@]}" "${R_PACKAGES[@]}") | sort -u | grep -vx "$APP_PKG")

GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# Library assets too (libphonenumber's metadata, which the country code picker reads).
for d in "${LIBS[@]}"; do [ -d "$d/assets" ] && ASSETS+=(-A "${d%/}/assets"); done

echo "aapt2: $(( ${#FLATS[@]} / 2 )) library res folders, R for $APP_PKG + $(echo "$EXTRA" | grep -c .) packages"
# aapt2's notes about ids it makes for the framework package (warn: generated id 'android:id/...') are dropped.
set +e
"$AAPT2" link --auto-add-overlay --no-version-vectors \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$OUT/framework-shim/framework-shim.apk" \
  "${FLATS[@]}" -R "$OUT/app-res.flat.zip" \
  "${ASSETS[@]}" \
  --java "$GEN" \
  --output-text-symbols "$OUT/R.txt" \
  -o "$OUT/resources.ap_" 2>&1 | grep -v -E "warn: generated id 'android:id/"
rc=${PIPESTATUS[0]}
set -e
[ "$rc" = 0 ] || { echo "aapt2 failed ($rc)" >&2; exit "$rc"; }
# javac copies the resource numbers into every class that reads them: when the numbers change, make
# the compiler plugin recompile all sources (it otherwise recompiles only changed files).
if ! cmp -s "$OUT/R.txt" "$OUT/R.txt.last"; then
  rm -rf "$OUT/maven-status/maven-compiler-plugin"
  cp "$OUT/R.txt" "$OUT/R.txt.last"
fi

# Each other package gets a small R whose nested classes extend the app's (the JVM finds a static
# field in a superclass, so code reading androidx.appcompat.R$attr.colorPrimary gets the app's value).
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$APP_R"
CLASSES=$(sed -n 's/^  public static class \([a-z]*\) {/\1/p' "$APP_R")
for pkg in $EXTRA; do
  dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "/** Generated by tools/aapt-build.sh: the values live in $APP_PKG.R. */"
    echo "public final class R {"
    echo "    private R() {}"
    for c in $CLASSES; do echo "    public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"
  } > "$dir/R.java"
done
