#!/usr/bin/env python3
"""Makes the AAR libraries' res/ folders readable by Debian's aapt (v1), linked against framework-res.apk:
<id> tags become <item type="id">, <macro>s are expanded where used, an attribute twice in one declare-styleable
stands once, @id references may declare the id, a dimen in per cent is a fraction, folders for platforms
newer than 29 are left out, and framework attributes that framework-res.apk lacks (newer platforms) are dropped; in a declare-styleable
one stands as a local attribute android_NAME, so that the library's R index keeps its name.
Usage: prep-res.py FRAMEWORK_RES_APK OUT_DIR AAR_RES_DIR..."""
import os, re, subprocess, sys

fw, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+): flags=0x40000000", dump))

files = []
for d in dirs:
    for base, _, names in os.walk(d):
        files += [os.path.join(base, n) for n in names]
macros = {}
for f in files:
    if f.endswith(".xml") and "/values" in f:
        for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
            macros[name] = body.strip()

def unknown(m):
    return m.group(1) not in known

locals_ = set()
def local(name):
    locals_.add(name)
    return '<attr name="android_%s"/>' % name

def dedupe(block):
    # a newer framework attribute keeps its place (and its R index name) as a local attribute
    block_text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: local(m.group(1)) if unknown(m) else m.group(0), block.group(0))
    seen = set()
    def once(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr name="([^"]+)"[^>]*?/>', once, block_text)

def fix(text, values):
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if values:
        text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        text = re.sub(r'<dimen (name="[^"]+")>([\d.]+%)</dimen>', r'<item \1 type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
        text = re.sub(r'<attr name="android:(\w+)"[^>]*?/>', lambda m: "" if unknown(m) else m.group(0), text)
        text = re.sub(r'<attr name="android:(\w+)"[^>]*?>.*?</attr>', lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
        text = re.sub(r'<item name="android:(\w+)"[^>]*?>.*?</item>', lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
        text = re.sub(r'<item name="android:(\w+)"[^>]*?/>', lambda m: "" if unknown(m) else m.group(0), text)
    else:
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m) else m.group(0), text)
    return text

for f in files:
    if re.search(r"-v(3\d|[4-9]\d)\b", os.path.dirname(f)):
        continue
    rel = os.path.relpath(f, os.path.commonpath(dirs) if len(dirs) > 1 else os.path.dirname(dirs[0]))
    dest = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    data = open(f, "rb").read()
    if f.endswith(".xml"):
        data = fix(data.decode("utf-8"), "/values" in f).encode("utf-8")
    open(dest, "wb").write(data)

dest = os.path.join(out, "compat", "attrs", "res", "values")
os.makedirs(dest, exist_ok=True)
with open(os.path.join(dest, "attrs.xml"), "w") as f:
    f.write("<resources>\n%s</resources>\n" % "".join('    <attr name="android_%s" format="reference|color|float|dimension|integer|string|boolean"/>\n' % n for n in sorted(locals_)))
