"""Builds a small resource APK for package 'android' holding the public framework resources that
android-all (API 35) declares and Debian's framework-res.apk (API 29) lacks (android:lStar,
@android:color/system_*, ...), at their real ids. Passed to aapt as a second -I, it lets aapt v1
compile library resources written against API 31+; at run time Robolectric uses the real framework.
Usage: framework-shim.py ANDROID_ALL_JAR FRAMEWORK_RES_APK OUT_DIR"""
import os, re, subprocess, sys

android_all, framework, out = sys.argv[1:4]
VALUE_TYPES = {  # resource types a values file can declare, and the stub for each
    'attr': '<attr name="%s"/>',
    'color': '<color name="%s">#00000000</color>',
    'dimen': '<dimen name="%s">0dp</dimen>',
    'string': '<string name="%s"></string>',
    'style': '<style name="%s"/>',
    'id': '<item type="id" name="%s"/>',
    'integer': '<integer name="%s">0</integer>',
    'bool': '<bool name="%s">false</bool>',
    'drawable': '<drawable name="%s">#00000000</drawable>',
    'fraction': '<item type="fraction" name="%s">0%%</item>',
    'array': '<array name="%s"/>',
}
have = set()
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
for t, n in re.findall(r'spec resource 0x01[0-9a-f]{6} android:(\w+)/(\S+?):', dump):
    have.add((t, n))

classes = ['android.R$' + t for t in VALUE_TYPES]
javap = subprocess.run(['javap', '-constants', '-cp', android_all] + classes, capture_output=True, text=True).stdout
missing, current = [], None
for line in javap.splitlines():
    m = re.match(r'public final class android\.R\$(\w+)', line)
    if m:
        current = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
    if m and current:
        name = m.group(1)
        res_name = name.replace('_', '.') if current == 'style' else name
        if (current, res_name) not in have and (current, name) not in have:
            missing.append((current, res_name, int(m.group(2))))

res = os.path.join(out, 'res', 'values')
os.makedirs(res, exist_ok=True)
with open(os.path.join(res, 'values.xml'), 'w') as v, open(os.path.join(res, 'public.xml'), 'w') as p:
    v.write('<resources>\n')
    p.write('<resources>\n')
    for t, n, i in missing:
        v.write('  ' + VALUE_TYPES[t] % n + '\n')
        p.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, i))
    v.write('</resources>\n')
    p.write('</resources>\n')
with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as m:
    m.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
                '-S', os.path.join(out, 'res'), '-F', os.path.join(out, 'framework-shim.apk')], check=True)
print('framework shim: %d resources newer than %s' % (len(missing), os.path.basename(framework)))
