#!/usr/bin/env python3
"""Writes the R classes from aapt's full R.java (all ids final): each AAR library's R with the symbols of its R.txt,
and the app's packages with the app's own symbols (those no library declares).
Usage: lib-r.py FULL_R_JAVA OUT_DIR APP_PACKAGES(colon-separated) AAR_DIR..."""
import os, re, sys

full, out, app_packages, aars = sys.argv[1], sys.argv[2], sys.argv[3].split(":"), sys.argv[4:]
text = re.sub(r"/\*.*?\*/", "", open(full, encoding="utf-8").read(), flags=re.S)
symbols = {}  # (type, name) -> declaration line
for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
    for decl in re.findall(r"public static final int(?:\[\])? \w+\s*=\s*[^;]*;", body, re.S):
        name = re.match(r"public static final int(?:\[\])? (\w+)", decl).group(1)
        symbols[(kind, name)] = " ".join(decl.split())

def write(package, keys):
    by_kind = {}
    for kind, name in keys:
        if (kind, name) in symbols:
            by_kind.setdefault(kind, []).append(symbols[(kind, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_kind):
        lines.append("    public static final class %s {" % kind)
        lines += ["        " + d for d in sorted(set(by_kind[kind]))]
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")

library_keys = set()
for aar in aars:
    r_txt, manifest = os.path.join(aar, "R.txt"), os.path.join(aar, "AndroidManifest.xml")
    if not (os.path.exists(r_txt) and os.path.exists(manifest)):
        continue
    keys = {(m.group(1), m.group(2)) for m in re.finditer(r"^int(?:\[\])? (\w+) (\w+) ", open(r_txt).read(), re.M)}
    if keys:
        library_keys |= keys
        write(re.search(r'package="([^"]+)"', open(manifest).read()).group(1), keys)
for package in app_packages:
    write(package, set(symbols) - library_keys)
