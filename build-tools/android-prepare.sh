#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# explodes the AAR dependencies that maven-dependency-plugin copied to target/aar and target/aar-test,
# puts their classes on the class paths (target/classes, target/test-classes),
# compiles their res/ and the app's src/main/res with aapt2 and links them against Debian's
# framework-res.apk into target/resources.ap_ and the R classes in target/generated-sources/r.
set -euo pipefail
base="$1"
framework="$2"
t="$base/target"
cd "$base"
mkdir -p "$t/aar-exploded" "$t/res-flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

explode() { # aar file -> exploded dir
    local d="$t/aar-exploded/$(basename "$1" .aar)"
    [ -d "$d" ] || unzip -qo "$1" -d "$d"
    echo "$d"
}
classes_into() { # exploded dir, output dir
    [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'
    for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
    return 0
}

stamp="$t/aar-exploded/.done"
if [ ! -f "$stamp" ] || [ "$base/pom.xml" -nt "$stamp" ]; then
    for a in "$t"/aar/*.aar; do classes_into "$(explode "$a")" "$t/classes"; done
    for a in "$t"/aar-test/*.aar; do
        [ -f "$t/aar/$(basename "$a")" ] || classes_into "$(explode "$a")" "$t/test-classes"
    done
    rm -f "$t"/res-flat/lib-*.flata
    for a in "$t"/aar/*.aar; do
        d="$t/aar-exploded/$(basename "$a" .aar)"
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            aapt2 compile --dir "$d/res" -o "$t/res-flat/lib-$(basename "$d").flata"
        fi
    done
    touch "$stamp"
fi

aapt2 compile --dir src/main/res -o "$t/res-flat/app.flata"

packages=()
for a in "$t"/aar/*.aar; do
    d="$t/aar-exploded/$(basename "$a" .aar)"
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
libs=()
for f in "$t"/res-flat/lib-*.flata; do [ -f "$f" ] && libs+=(-R "$f"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# the libraries' assets too (threetenabp's time zone rules)
for a in "$t"/aar/*.aar; do
    d="$t/aar-exploded/$(basename "$a" .aar)"
    [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assets+=(-A "$d/assets")
done

rm -rf "$t/r-new"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R "$t/res-flat/app.flata" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --java "$t/r-new" -o "$t/resources.ap_"
# R sources keep their dates while unchanged, so that they are compiled only after a change
if ! diff -rq "$t/r-new" "$t/generated-sources/r" >/dev/null 2>&1; then
    rm -rf "$t/generated-sources/r"
    mv "$t/r-new" "$t/generated-sources/r"
fi
rm -rf "$t/r-new"
