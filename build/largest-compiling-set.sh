#!/usr/bin/env bash
# Recompute build/excluded-sources.txt: the largest set of src/main/java that compiles.
# Starts from nothing excluded, compiles (profile all-sources, in app/target-all), excludes every
# file that has an error, and compiles again, until kotlinc and javac report no error.
#   usage: build/largest-compiling-set.sh [extra mvn args, e.g. -Dkotlin.compiler.daemon=true]
set -uo pipefail
cd "$(dirname "$0")/.."
list=build/excluded-sources.txt
work=app/target-all-excludes.txt
header='# Ant patterns (relative to src/main/java) of sources kept OUT of the build, one per line.
# (Ant has no comment syntax: a line like this one is just a pattern that matches nothing.)
# Written by build/largest-compiling-set.sh: the first-commit files that do not compile yet.'
[ -n "${RESUME:-}" ] || printf '%s\n' "$header" > "$work"   # RESUME=1 goes on from the last run's list
for round in $(seq 1 40); do
  bash build/try-all-sources.sh app/target-all-errors.txt -Dsources.excludes="$PWD/$work" "$@" | tail -2
  bad=$(sed -E 's#^src/main/java/##; s/(\.kt|\.java)(:|\[).*/\1/' app/target-all-errors.txt | sort -u)
  # a compiler crash names no error line, only the file it was compiling
  [ -n "$bad" ] || bad=$(grep -aoE 'File being compiled: \S+' app/target-all.log | sed 's#.*/target-all/src-main/##' | sort -u)
  if [ -z "$bad" ]; then
    if grep -aq 'BUILD SUCCESS' app/target-all.log; then
      { printf '%s\n' "$header"; grep -v '^#' "$work" | sort -u; } > "$list"
      echo "round $round: compiles; $(grep -vc '^#' "$list") files excluded -> $list"
      exit 0
    fi
    echo "round $round: the build failed without a file to blame; see app/target-all.log" >&2
    grep -aE '^\[ERROR\]|^e: ' app/target-all.log | head -20 >&2
    exit 1
  fi
  echo "round $round: excluding $(echo "$bad" | wc -l) more files"
  echo "$bad" >> "$work"
done
echo "no fixpoint after 40 rounds" >&2
exit 1
