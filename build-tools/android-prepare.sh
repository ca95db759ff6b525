#!/usr/bin/env bash
# Android build step for a plain-Maven (no Gradle, no SDK) Android project.
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin's
# build-classpath (initialize phase) has listed the resolved AAR files, direct and transitive,
# in Maven's resolution order (a library before its dependencies):
#   target/aar/main.txt   AARs of compile scope
#   target/aar/all.txt    AARs of every scope (test-only AARs = all minus main)
# Then it
#   0. unzips each AAR into target/aar/exploded/<name>/ and rewrites the few res constructs that
#      Debian's aapt (aapt 1, Android 10) rejects but aapt2 accepts (see aapt1_fixups);
#   1. extracts each main AAR's classes.jar (+ libs/*.jar) into target/classes and each test-only
#      AAR's into target/test-classes, so javac, kotlinc and Surefire see them;
#   2. runs aapt over src/main/res + every main AAR's res (app first, then libraries in Maven's
#      order; the first -S wins), linking against framework-res.apk (API 29), writing the resource
#      apk and R.java for the app package and for every AAR package that has an R (non-empty R.txt);
#      res/navigation, which aapt 1 does not know, is compiled as res/xml and aliased as R.navigation.
# Usage: android-prepare.sh BASEDIR TARGETDIR APP_PACKAGE RESOURCE_APK FRAMEWORK_RES_APK [LOCAL_REPO]
set -euo pipefail

basedir=$1
target=$2
app_package=$3
resource_apk=$4
framework_res=$5
local_repo=${6:-}

manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets
exploded=$target/aar/exploded
r_dir=$target/generated-sources/r
work=$target/android

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res not found: apt-get install -y android-framework-res" >&2; exit 1; }
[ -f "$manifest" ] || { echo "$manifest not found" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes" "$work" "$exploded"

# the sources the compilers read: src/main/java and stubs/, less the files (or folders) named in
# build-tools/left-out.txt (paths from the project's root; '#' starts a comment)
app_src=$target/app-src
rm -rf "$app_src"; mkdir -p "$app_src"
# javac's incremental state would delete the classes of placeholders that Kotlin now compiles
rm -rf "$target/maven-status/maven-compiler-plugin"
cp -r "$basedir/src/main/java/." "$app_src/"
[ -d "$basedir/stubs/java" ] && cp -r "$basedir/stubs/java/." "$app_src/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$basedir/build-tools/left-out.txt" | while read -r p; do
  [ -n "$p" ] || continue
  p=${p#src/main/java/}; p=${p#stubs/java/}
  rm -rf "${app_src:?}/$p"
done
# A fragment or activity that the checked-in Hilt component names and whose file is left out gets
# an empty placeholder class, so the component compiles until that file comes back in.
grep '^import com\.telvilio\.' "$app_src/com/telvilio/android/DaggerTelviLioMain_HiltComponents_SingletonC.java" \
  | sed -e 's/^import //' -e 's/;.*//' | while read -r fq; do
  name=${fq##*.}; pkg=${fq%.*}; dir=$app_src/${pkg//.//}
  grep -q "void inject$name(" "$app_src/com/telvilio/android/DaggerTelviLioMain_HiltComponents_SingletonC.java" || continue
  grep -rqsE "^[^*/]*(class|interface|object)[[:space:]]+$name\b" "$dir" && continue
  case $name in *Activity) base=android.app.Activity ;; *) base=androidx.fragment.app.Fragment ;; esac
  mkdir -p "$dir"
  printf '// placeholder: %s is in build-tools/left-out.txt\npackage %s;\npublic class %s extends %s {}\n' \
    "$name" "$pkg" "$name" "$base" > "$dir/$name.java"
done

# unzip FILE DEST [PATTERN...]; JDK's jar is the fallback when unzip is missing
unpack() {
  local f=$1 dest=$2; shift 2
  if command -v unzip >/dev/null; then
    unzip -qq -o "$f" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11: a pattern matched nothing
  else
    (cd "$dest" && jar xf "$f")   # everything; the extra AAR entries do no harm
  fi
}

# AAR path -> directory name under target/aar/exploded (group path + file name when possible)
aar_name() {
  local f=$1 rel
  if [ -n "$local_repo" ] && [ "${f#"$local_repo"/}" != "$f" ]; then
    rel=${f#"$local_repo"/}
    rel=$(dirname "$(dirname "$(dirname "$rel")")")   # groupId path
    echo "${rel//\//.}.$(basename "$f" .aar)"
  else
    basename "$f" .aar
  fi
}

aar_package() { # exploded aar dir -> package attribute of its AndroidManifest.xml
  tr '\n' ' ' < "$1/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

# Rewrites resource XML that aapt2 accepts but aapt 1 rejects into equivalent aapt 1 syntax.
aapt1_fixups() { # res dir
  local res=$1
  # a) short form <id name="x"/> (lifecycle 2.3+, savedstate 1.1+) -> <item type="id" name="x"/>
  { grep -rlE '<id[[:space:]]' "$res" --include='*.xml' || true; } | xargs -r sed -i -E \
    -e 's#<id[[:space:]]+([^>]*)/>#<item type="id" \1/>#g' \
    -e 's#<id[[:space:]]+([^>]*)>#<item type="id" \1>#g' -e 's#</id>#</item>#g'
  # b) format="..." on a framework attr in a declare-styleable (constraintlayout 2.x):
  #    aapt 1 takes it for a re-definition of android:xyz
  { grep -rlE '<attr[^>]*name="android:[^"]*"[^>]*format=|<attr[^>]*format="[^"]*"[^>]*name="android:' \
      "$res" --include='*.xml' || true; } | xargs -r sed -i -E \
    -e 's#<attr([^>]*)[[:space:]]format="[^"]*"([^>]*name="android:[^"]*")#<attr\1\2#g' \
    -e 's#<attr([^>]*name="android:[^"]*"[^>]*)[[:space:]]format="[^"]*"#<attr\1#g'
  # c) "@id/x" used before "@+id/x" declares it (material 1.4 layouts): aapt 1 needs "@+id/x"
  #    (all res dirs but values*)
  { find "$res" -mindepth 1 -maxdepth 1 -type d ! -name 'values*' -print0 \
      | xargs -0 -r grep -rl '"@id/' --include='*.xml' || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
}

read_list() { # build-classpath output file -> one path per line
  [ -f "$1" ] || { echo "$1 missing: maven-dependency-plugin build-classpath did not run" >&2; exit 1; }
  tr ':' '\n' < "$1" | grep '\.aar$' || true
}

mapfile -t all_aars < <(read_list "$target/aar/all.txt")
mapfile -t main_aars < <(read_list "$target/aar/main.txt")
declare -A is_main=()
for f in "${main_aars[@]}"; do is_main[$f]=1; done

# 0. explode ----------------------------------------------------------------------------------
for f in "${all_aars[@]}"; do
  d=$exploded/$(aar_name "$f")
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" "$d.tmp"; mkdir -p "$d.tmp"
    unpack "$f" "$d.tmp" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt'
    if [ -d "$d.tmp/res" ]; then aapt1_fixups "$d.tmp/res"; fi
    mv "$d.tmp" "$d"
  fi
done

# 1. classes ----------------------------------------------------------------------------------
# Re-extracted when the AAR list changed (mvn clean removes target/classes anyway).
list_sig=$(printf '%s\n' "${all_aars[@]}" "--" "${main_aars[@]}" | md5sum | cut -d' ' -f1)
if [ "$(cat "$work/classes.sig" 2>/dev/null)" != "$list_sig" ] || [ ! -f "$target/classes/.aar-classes" ]; then
  for f in "${all_aars[@]}"; do
    d=$exploded/$(aar_name "$f")
    if [ -n "${is_main[$f]:-}" ]; then dest=$target/classes; else dest=$target/test-classes; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # an AAR may ship an empty classes.jar (io.agora.rtc:full-sdk 3.4.0 keeps its classes in
      # libs/*.jar); unzip fails on an empty zip ("Empty zipfile.", exit 1), so skip it
      if command -v unzip >/dev/null && ! unzip -Z1 "$j" >/dev/null 2>&1; then continue; fi
      # two jars with one Kotlin module file name would hide each other's top-level functions
      command -v unzip >/dev/null && while read -r km; do
        if [ -e "$dest/$km" ] && ! unzip -p "$j" "$km" | cmp -s - "$dest/$km"; then
          echo "[android-prepare] WARNING: $km of $j clashes with one already in $dest" >&2
        fi
      done < <(unzip -Z1 "$j" 2>/dev/null | grep '\.kotlin_module$' || true)
      unpack "$j" "$dest"
    done
  done
  echo "$list_sig" > "$work/classes.sig"
  touch "$target/classes/.aar-classes"
fi

# 2. resources --------------------------------------------------------------------------------
# Skip aapt when nothing it reads changed since the last run.
if [ -f "$resource_apk" ] && [ -f "$work/aapt.sig" ] && [ "$(cat "$work/aapt.sig")" = "$list_sig" ] \
   && [ -d "$r_dir" ] \
   && [ -z "$(find "$manifest" "$0" $( [ -d "$app_res" ] && echo "$app_res" ) \
                   $( [ -d "$app_assets" ] && echo "$app_assets" ) -newer "$resource_apk" -print -quit)" ]; then
  echo "[android-prepare] resources up to date"
  exit 0
fi

# aapt 1 knows no res/navigation (aapt2 does): stage the app's res with navigation[-qual]/ moved to
# xml[-qual]/ and @navigation/ rewritten to @xml/; R.navigation is added to the app's R.java below.
stage=$work/res-app
nav_names=()
rm -rf "$stage"
if [ -d "$app_res" ]; then
  cp -r "$app_res" "$stage"
  for nd in "$stage"/navigation "$stage"/navigation-*; do
    [ -d "$nd" ] || continue
    q=${nd#"$stage"/navigation}
    mkdir -p "$stage/xml$q"
    for f in "$nd"/*.xml; do
      n=$(basename "$f" .xml)
      [ -e "$stage/xml$q/$n.xml" ] && { echo "res/xml$q/$n.xml and res/navigation$q/$n.xml clash" >&2; exit 1; }
      nav_names+=("$n")
      mv "$f" "$stage/xml$q/"
    done
    rmdir "$nd"
  done
  if [ ${#nav_names[@]} -gt 0 ]; then
    { grep -rl '@navigation/' "$stage" --include='*.xml' || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  aapt1_fixups "$stage"
fi

res_args=()
[ -d "$stage" ] && res_args+=(-S "$stage")
extra_packages=()
assets=$work/assets
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$app_assets" ] && cp -r "$app_assets"/. "$assets"/
for f in "${main_aars[@]}"; do
  d=$exploded/$(aar_name "$f")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(aar_package "$d")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then extra_packages+=("$pkg"); fi
  fi
  if [ -d "$d/assets" ]; then cp -rn "$d/assets"/. "$assets"/; fi
done
asset_args=()
[ -n "$(ls -A "$assets")" ] && asset_args=(-A "$assets")
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)

rm -rf "$r_dir"; mkdir -p "$r_dir"
cmd=(aapt package -f -m --auto-add-overlay
     -M "$manifest" "${res_args[@]}" "${asset_args[@]}"
     -I "$framework_res"
     -F "$resource_apk" -J "$r_dir"
     --custom-package "$app_package")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$work/aapt-command.txt"; echo >> "$work/aapt-command.txt"
echo "[android-prepare] aapt: $(( ${#res_args[@]} / 2 )) res dirs, ${#extra_packages[@]} library R packages"
"${cmd[@]}"

# R.navigation.<graph> = R.xml.<graph> in the app's R.java
if [ ${#nav_names[@]} -gt 0 ]; then
  app_r=$r_dir/${app_package//.//}/R.java
  names=$(printf '%s\n' "${nav_names[@]}" | sort -u | paste -sd' ' -)
  awk -v names="$names" '
    BEGIN { n = split(names, want, " ") }
    /public static final class xml \{/ { inxml = 1 }
    inxml && /public static final int / {
      line = $0; sub(/.*public static final int /, "", line); split(line, kv, "=")
      sub(/;.*/, "", kv[2]); val[kv[1]] = kv[2]
    }
    inxml && /^    \}/ { inxml = 0 }
    { lines[NR] = $0 }
    END {
      for (i = NR; i > 0 && lines[i] !~ /^\}/; i--) ;
      for (j = 1; j < i; j++) print lines[j]
      print "    public static final class navigation {"
      for (k = 1; k <= n; k++) print "        public static final int " want[k] "=" val[want[k]] ";"
      print "    }"
      for (j = i; j <= NR; j++) print lines[j]
    }' "$app_r" > "$app_r.tmp" && mv "$app_r.tmp" "$app_r"
fi
echo "$list_sig" > "$work/aapt.sig"
