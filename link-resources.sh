#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that the dependency plugin listed,
# links the app's and the libraries' resources with Debian's aapt v1, and writes the libraries' R
# classes. The committed src/main/java/.../R.java stays the app's R; res/values/public.xml is
# written from it so that aapt gives every resource the app defines the id that R.java names.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res $T/generated-sources/r $T/aapt
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/aapt

# classes.jar and libs/*.jar of each AAR: the main ones into target/classes, test-only ones into
# target/test-classes. Each AAR with resources adds its res folder to the link.
main=$(tr ':' '\n' < $T/aars-main.txt)
libres=()
for aar in $(tr ':' '\n' < $T/aars-test.txt); do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  out=$T/test-classes
  if grep -qxF "$aar" <<< "$main"; then out=$T/classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects a few aapt2-only forms; these rewrites keep their meaning.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
      -e 's|"@id/|"@+id/|g' {} +
    libres+=(-S "$dir/res")
  fi
done

# The app's resources: navigation graphs become xml resources, which aapt v1 knows.
cp -r src/main/res $T/res
mkdir -p $T/res/xml
if [ -d $T/res/navigation ]; then mv $T/res/navigation/*.xml $T/res/xml/ && rmdir $T/res/navigation; fi
grep -rl '@navigation/' $T/res | xargs -r sed -i 's|@navigation/|@xml/|g'

# public.xml from R.java: every id, and every other resource that res/ defines.
R=src/main/java/com/example/l7_firetv/R.java
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '/static final class/ { type = $5 } /public static int/ { sub(";", "", $6); print type, $4, $6 }' $R |
  while read -r type name value; do
    [ "$type" = navigation ] && continue
    hex=$(printf '0x%08x' "$value")
    if [ "$type" = id ]; then
      echo "  <item type=\"id\" name=\"$name\"/>"
    elif ! ls $T/res/"$type"*/"$name".* >/dev/null 2>&1; then
      # A value resource keeps the name its XML gives it: R's Theme_L7_TV is Theme.L7_TV.
      name=$(grep -ohsE "<$type name=\"${name//_/[._]}\"" $T/res/values/*.xml | cut -d'"' -f2 || true)
      [ -n "$name" ] || continue
    fi
    echo "  <public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
  done
  echo '</resources>'
} > $T/res/values/public.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S $T/res "${libres[@]}" -F $T/resources.ap_ -J $T/aapt --output-text-symbols $T/aapt

# A library's R class holds the symbols of its R.txt with the ids of the linked table.
for txt in $T/aar/*/R.txt; do
  dir=$(dirname "$txt")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  [ -s "$txt" ] && [ ! -f "$T/generated-sources/r/${pkg//.//}/R.java" ] || continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    want[$2 " " $3] {
      type = $2; name = $3; $1 = $2 = $3 = ""; value = substr($0, 4)
      if (!(type in seen)) { seen[type] = 1; order[++n] = type }
      body[type] = body[type] "    public static " (value ~ /^\{/ ? "int[] " : "int ") name " = " value ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
    }' "$txt" $T/aapt/R.txt > "$T/generated-sources/r/${pkg//.//}/R.java"
done
