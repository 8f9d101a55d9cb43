#!/bin/sh
# Run by Maven in generate-sources: puts the AARs' classes on the class path and has Debian's aapt
# build R and the resource package from src/main/res and the AARs' res.
# Argument: the framework-res.apk that aapt links against.
set -e
framework="$1"
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes" "$target/res"

res_args="-S src/main/res"
packages="zendesk.chat"
for scope_dir in "$target"/aars/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  classes="$target/classes"
  [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$scope_dir"/*.aar; do
    [ -f "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2> /dev/null
    done
    # androidx.preference's res need appcompat: only its classes are used.
    case "$dir" in *androidx.preference.preference) rm -rf "$dir/res" ;; esac
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects aapt2's short form of an id declaration.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res_args="$res_args -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/res/resources.ap_" \
  --custom-package com.otoreport.micromedia --extra-packages "$packages" $res_args

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$target/res/resources.ap_
android_custom_package=com.otoreport.micromedia
EOF
