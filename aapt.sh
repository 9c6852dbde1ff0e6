#!/usr/bin/env bash
# Run by Maven: puts the AARs' classes on the class path and makes R and the resource apk.
set -eu
t=target; mkdir -p $t/aar-x $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar); rm -rf "$d"; unzip -qo "$aar" -d "$d"
  case $aar in *androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res"); pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --custom-package com.lordavia.netspeed.netspeedmeasure --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/res.apk
