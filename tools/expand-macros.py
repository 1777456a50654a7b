"""aapt v1 knows no <macro> (an AAPT2 compile-time alias, used by material 1.7+): replace every
@macro/name reference in the unpacked libraries' res with the macro's value and drop the definitions.
Usage: expand-macros.py AARS_DIR"""
import glob, os, re, sys

files = [f for f in glob.glob(os.path.join(sys.argv[1], '*', 'res', '*', '*.xml'))]
macro_re = re.compile(r'[ \t]*<macro name="([^"]+)">(.*?)</macro>\s*\n?', re.S)
macros, texts = {}, {}
for f in files:
    t = open(f, encoding='utf-8').read()
    texts[f] = t
    if '<macro' in t:
        macros.update({n: v.strip() for n, v in macro_re.findall(t)})
if macros:
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for _ in range(10):  # macros may name other macros
        changed = False
        for n, v in macros.items():
            nv = ref.sub(lambda m: macros[m.group(1)], v)
            if nv != v:
                macros[n], changed = nv, True
        if not changed:
            break
    for f, t in texts.items():
        if '<macro' in t or '@macro/' in t:
            t = ref.sub(lambda m: macros[m.group(1)], macro_re.sub('', t))
            open(f, 'w', encoding='utf-8').write(t)
    print('expanded %d macros' % len(macros))
