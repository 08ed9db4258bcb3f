# Builds Capacitor, AndroidX R classes and target/app.apk, then runs the tests under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy-dependencies
mkdir -p target/classes target/flat
for a in target/dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o target/flat/${d##*/}.zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $C/res -o target/flat/capacitor.zip
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml -R target/flat/*.zip --auto-add-overlay --extra-packages ${P#:} --custom-package com.getcapacitor.android --java target/r -A src/main/assets -A $C/assets -o target/app.apk
javac -d target/classes -cp "target/classes:target/dependency/*" $(find $C/java target/r -name '*.java')
mvn test
