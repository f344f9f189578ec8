#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt): their classes go into target/classes,
# their res beside the app's into aapt, which writes R for the app and each AAR package.
set -euo pipefail
target=$1 gen=$2 framework=$3
base=$(dirname "$target")
mkdir -p "$target/aars" "$target/classes" "$gen"
res_args=(-S "$base/src/main/res")
packages=()
IFS=':' read -r -a aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$target/classes"
        done
        # aapt v1 takes ids only as <item type="id">
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is given in src/main/java with its own values
        [ "$package" != androidx.cardview ] && packages+=("$package")
    fi
done
extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"
