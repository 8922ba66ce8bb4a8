#!/usr/bin/env bash
# Lays out what the compilers and Robolectric need, under the build directory ($1):
# - build-src: src/main/java and stubs/, less the first-commit files listed in excluded-sources.txt;
# - the classes of every unpacked AAR (classes.jar, libs/*.jar) in the class output;
# - R classes (compiled) and resources.ap_, linked by Debian's aapt from src/main/res and every AAR's res/;
# - the routers' route tables (ARouter, DRouter) and ARouter's registration of them;
# - com/android/tools/test_config.properties, which points Robolectric at the linked resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
cd "$root"

rm -rf "$out/build-src" "$out/generated-r"
mkdir -p "$out/generated-r"
mkdir -p "$out/build-src" "$out/classes" "$out/test-classes/com/android/tools"
{ find src/main/java -type f \( -name '*.java' -o -name '*.kt' \); [ -d stubs ] && find stubs -type f \( -name '*.java' -o -name '*.kt' \); } |
  sort | comm -23 - <(sort -u excluded-sources.txt) |
  while read -r f; do
    case "$f" in src/main/java/*) rel=${f#src/main/java/} ;; *) rel=${f#stubs/} ;; esac
    mkdir -p "$out/build-src/$(dirname "$rel")"
    cp "$f" "$out/build-src/$rel"
  done

for kind in aars aars-test; do
  for f in "$out/aar-files${kind#aars}"/*.aar; do
    d="$out/$kind/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # Debian's aapt reads <item type="id"/> but not the newer <id/> tag that some AARs use.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  done
done

unjar() { # $1: AAR folder; $2: class output
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
for a in "$out"/aars/*/; do unjar "$a" "$out/classes"; done
for a in "$out"/aars-test/*/; do unjar "$a" "$out/test-classes"; done

# The routers' tables, as an Android build generates them (arouter-compiler, DRouter's plugin): build/RouteGen.java
# writes them into build-src from the @Route / @Service classes being built. build/ArouterRegister.java then does
# what the arouter-register plugin and Jetifier do to ARouter's classes (ASM from target/tools, copied by Maven).
java "$root/build/RouteGen.java" "$out/build-src"
java -cp "$out/tools/*" "$root/build/ArouterRegister.java" "$out/classes" "$out/build-src"

# The parcelize compiler plugin (for @Parcelize) is published for kotlin-compiler-embeddable; build/UnshadeJar.java
# points its IntelliJ references at the plain kotlin-compiler that kotlin-maven-plugin runs (-Xplugin in pom.xml).
java -cp "$out/tools/*" "$root/build/UnshadeJar.java" "$out/parcelize/kotlin-parcelize-compiler-shaded.jar" "$out/parcelize/kotlin-parcelize-compiler.jar" 2>&1 | grep -v '^Note:' || true

res=(-S src/main/res)
pkgs=com.cxt.app:app:com.kwad.sdk:com.baidu.mobads.proxy
for a in "$out"/aars/*/; do
  [ -d "$a/res" ] && res+=(-S "$a/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-r" -F "$out/resources.ap_" --extra-packages "$pkgs"
# The R classes are compiled here, so that the Kotlin compiler reads them as classes.
find "$out/generated-r" -name R.java -print0 | xargs -0 javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$out/classes" 2>&1 | grep -v '^warning' || true

# The data-binding runtime's stand-ins (stubs/androidx/databinding), compiled ahead into the class output, against
# view binding's AAR and databinding-common: AARs built against that runtime (BRVAH's
# BaseDataBindingHolder<BD extends ViewDataBinding>) name its classes, and Kotlin matches such names only against
# classes on its class path, not against sources.
# So they leave build-src once compiled. As the real runtime does, they are compiled against a placeholder of the
# app's DataBinderMapperImpl; the app's own (stubs/androidx/databinding) stays in build-src and replaces it.
m2=${2:-$HOME/.m2/repository}
placeholder="$out/databinding-placeholder/androidx/databinding"
mkdir -p "$placeholder"
cat > "$placeholder/DataBinderMapperImpl.java" <<'JAVA'
package androidx.databinding;
class DataBinderMapperImpl extends DataBinderMapper {
    public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View v, int l) { return null; }
    public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View[] v, int l) { return null; }
    public int getLayoutId(String tag) { return 0; }
    public String convertBrIdToString(int id) { return null; }
}
JAVA
rm -f "$out"/classes/androidx/databinding/*.class
javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$out/classes" -implicit:none \
  -cp "$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar:$m2/androidx/lifecycle/lifecycle-common/2.4.0/lifecycle-common-2.4.0.jar:$m2/androidx/annotation/annotation/1.3.0/annotation-1.3.0.jar:$m2/androidx/databinding/databinding-common/8.9.1/databinding-common-8.9.1.jar:$(ls "$out"/aars/*viewbinding-8.9.1/classes.jar)" \
  "$placeholder/DataBinderMapperImpl.java" \
  $(ls "$out"/build-src/androidx/databinding/*.java | grep -v DataBinderMapperImpl) 2>&1 | grep -v '^warning' || true
ahead=($(ls "$out"/build-src/androidx/databinding/*.java | grep -v DataBinderMapperImpl))
[ -f "$out/classes/androidx/databinding/ViewDataBinding.class" ] && rm -f "${ahead[@]}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.cxt.swwfksl
PROPS
