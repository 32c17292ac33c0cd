#!/bin/bash
# Quick compile check for developers, apart from Maven's target/classes:
#   bash build/check.sh OUTDIR   (run `mvn generate-sources` once before)
# Links the resources into OUTDIR/r with aapt, compiles all main sources into OUTDIR/classes,
# and leaves javac's messages in OUTDIR/errors.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:?output dir}
rm -rf "$OUT/r" "$OUT/classes"; mkdir -p "$OUT/r" "$OUT/classes"
mapfile -t res < target/aar-res-args.txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(cat target/aar-packages.txt)" \
  -J "$OUT/r" > "$OUT/aapt.txt" 2>&1 || { cat "$OUT/aapt.txt"; exit 1; }
find src/main/java stubs/java "$OUT/r" -name '*.java' 2>/dev/null > "$OUT/sources.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 8 -d "$OUT/classes" \
  -cp "target/aar-classes:$(cat target/classpath.txt)" @"$OUT/sources.txt" > "$OUT/errors.txt" 2>&1
echo "errors: $(grep -c ': error:' "$OUT/errors.txt")"
