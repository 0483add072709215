#!/bin/bash
# Build step run by the pom (antrun, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aars (classes into target/aar-classes, copied
# afresh into target/classes each build so that no class of a file left out of the build stays
# there; test AARs into target/test-classes), makes R with Debian's aapt for the app,
# its module packages and every AAR package, R2 for ButterKnife code, and the
# test_config.properties through which Robolectric finds the resources.
set -euo pipefail
T=${1:-target}
X=$T/aar-x
mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKGS=(com.zalnerio.common com.zalnerio.base com.zalnerio.score com.zalnerio.order com.zalnerio.report
      com.zalnerio.schedule com.zalnerio.student.growing com.m7.imkfsdk com.zalnerio.calendar)
RES=()
unpack() { # aar, classes dir
  local a=$1 out=$2 d=$X/$(basename "$1" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ] || [ ! -f "$out/.$(basename "$a")" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"; mkdir -p "$out"; touch "$out/.$(basename "$a")"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
    done
  fi
  # androidx AARs sit on the class path only for other-version classes that the app doesn't run;
  # their resources would clash with the support library's
  case $(basename "$a") in androidx.*|com.google.android.material.*) return ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for a in $T/aars/*.aar; do unpack "$a" $T/aar-classes; done
rm -rf $T/classes $T/kotlin-classes
cp -a $T/aar-classes $T/classes
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^com.lanvavel.student$' | sort -u | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$EXTRA" -F $T/resources.ap_
R=$T/generated-sources/r/com/zalnerio/score
sed 's/public final class R {/public final class R2 {/' $R/R.java > $R/R2.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanvavel.student
PROPS
# Backend stand-in (stubs/host/standin/server): every placeholder host the code names, mapped to one
# loopback address derived from this build dir (so that builds on one machine don't collide); the
# tests' JVM reads it through -Djdk.net.hosts.file, and the stand-in binds that address.
IP=$(realpath $T | md5sum | { read -r h _; echo "127.$((1 + 0x${h:0:2} % 254)).$((0x${h:2:2})).$((1 + 0x${h:4:2} % 254))"; })
{ echo "127.0.0.1 localhost"
  { grep -rhoE '[A-Za-z0-9-]+(\.[A-Za-z0-9-]+)*\.example' src/main stubs; echo nim.example; } \
    | tr 'A-Z' 'a-z' | sort -u | sed "s/^/$IP /"; } > $T/hosts
# The stand-in's certificate and this JVM's trust store, made here (Tls.java keeps them while the host
# list stays), so that the tests' JVM trusts the stand-in from its start (-Djavax.net.ssl.trustStore),
# whichever test first makes an https client.
SAN=SAN=$(grep -oE '[^ ]+\.example$' $T/hosts | sed 's/^/dns:/' | paste -sd,)
if [ ! -f $T/standin-tls.p12 ] || [ "$(cat $T/standin-tls.sans 2>/dev/null)" != "$SAN" ]; then
  rm -f $T/standin-tls.p12 $T/standin-trust.p12
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" \
    -ext "$SAN" -keystore $T/standin-tls.p12 -storetype PKCS12 -storepass standin -keypass standin >/dev/null
  printf %s "$SAN" > $T/standin-tls.sans
fi
if [ ! -f $T/standin-trust.p12 ]; then
  keytool -exportcert -alias standin -keystore $T/standin-tls.p12 -storepass standin -file $T/standin.crt >/dev/null
  keytool -importcert -noprompt -alias standin -file $T/standin.crt -keystore $T/standin-trust.p12 \
    -storetype PKCS12 -storepass standin >/dev/null
fi
# The device's native OpenCV library (a device has it in the app, the AAR's for its CPU): the
# desktop build of it for this machine's kind, under the name the app's loader asks for
# (System.loadLibrary("opencv_java4")); the tests' JVM finds it through -Djava.library.path.
case $(uname -m) in
  x86_64|amd64) CV=linux/x86_64 ;;
  aarch64|arm64) CV=linux/ARMv8 ;;
  *) echo "no native OpenCV library for $(uname -m)" >&2; exit 1 ;;
esac
if [ ! -s $T/natives/libopencv_java4.so ] || [ $T/natives-jar/opencv.jar -nt $T/natives/libopencv_java4.so ]; then
  mkdir -p $T/natives
  unzip -p $T/natives-jar/opencv.jar nu/pattern/opencv/$CV/libopencv_java451.so > $T/natives/libopencv_java4.so
fi
# Signing keys: "release" is the one the installed app was signed with (standin.host.InstalledApp
# gives the app its certificate), "other" a stranger's; the update stand-in signs the package it
# publishes with either (/admin/app/release?...&signed_by=other).
for K in release other; do
  [ -f $T/signing-$K.p12 ] || keytool -genkeypair -alias $K -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=$K signer" -keystore $T/signing-$K.p12 -storetype PKCS12 -storepass standin -keypass standin >/dev/null
done
