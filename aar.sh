set -e
cd target; mkdir -p classes gen; rm -rf res; cp -r ../src/main/res .
mkdir -p res/xml; mv res/navigation/* res/xml && rmdir res/navigation && sed -i s,@navigation/,@xml/, `grep -rl @navigation/ res` || :
for a in dependency/*.aar; do d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:`grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-`"
done
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' dependency/*/res/values/values.xml
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S res $S -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages ${P#:}:com.applovin.sdk -F app.apk
javac -d classes `find gen -name R.java`
