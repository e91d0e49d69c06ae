#!/usr/bin/env python3
"""Remakes build/left-out.txt: compiles with nothing left out (but the '# kept out' groups, chosen by hand), leaves
out every source file that fails, and repeats from clean classes until the build compiles.
Usage: python3 build/left-out.py [PROJECT_DIR] [--resume]   (--resume goes on from build/fix-state.json)"""
import re, subprocess, sys, os, json
ROOT=os.path.abspath(next((a for a in sys.argv[1:] if not a.startswith('--')),'.')); SRC=ROOT+'/src/main/java/'
state_f=ROOT+'/build/fix-state.json'
left = json.load(open(state_f)) if os.path.exists(state_f) and '--resume' in sys.argv else {}
keep=set()
# groups whose reason starts with 'kept out' are chosen by hand and stay
try:
    reason=None
    for line in open(ROOT+'/build/left-out.txt'):
        line=line.strip()
        if line.startswith('# '): reason=line[2:]
        elif line and reason and reason.startswith('kept out'): left[line]=reason
except FileNotFoundError: pass
def write():
    groups={}
    for f,r in sorted(left.items()): groups.setdefault(r,[]).append(f)
    out=["# Source files under src/main/java that the build leaves out (Ant exclude patterns; '#' lines are reasons).",
         "# Each group: what the files need and no compiled file holds yet."]
    for r in sorted(groups):
        out.append(""); out.append("# "+r); out.extend(groups[r])
    open(ROOT+'/build/left-out.txt','w').write("\n".join(out)+"\n")
    json.dump(left,open(state_f,'w'))
kt_err=re.compile(r"^\[ERROR\] file://"+re.escape(ROOT)+r"/build/app/target/src/(\S+?):\d+:\d+ (.*)$")
kt_crash=re.compile(r"While analysing "+re.escape(ROOT)+r"/build/app/target/src/(\S+?):\d+")
kt_back=re.compile(r"^\[ERROR\] "+re.escape(ROOT)+r"/build/app/target/src/(\S+?\.kt):\d+:\d+$")
jv_err=re.compile(r"^\[ERROR\] "+re.escape(ROOT)+r"/build/app/target/src/(\S+?):\[\d+,\d+\] (.*)$")
def reason(msg, lines, i):
    m=re.search(r"Unresolved reference '([^']+)'",msg)
    if m: return "needs "+m.group(1)
    m=re.search(r"package (\S+) does not exist",msg)
    if m: return "needs package "+m.group(1)
    if 'cannot find symbol' in msg:
        for l in lines[i+1:i+4]:
            m=re.search(r"symbol:\s+(\w+) (\S+)",l)
            if m: return "needs "+m.group(2).split('(')[0]
    return re.sub(r"\s+"," ",msg)[:90]
it=0
while True:
    it+=1
    write()
    r=subprocess.run("cd %s && rm -rf build/app/target/classes && MAVEN_OPTS=-Xmx3g mvn -B -o compile"%ROOT,shell=True,capture_output=True,text=True)
    lines=r.stdout.splitlines()
    new={}
    for i,l in enumerate(lines):
        for rx in (kt_err,jv_err):
            m=rx.match(l)
            if m and m.group(1) not in left and m.group(1) not in new:
                new[m.group(1)]=reason(m.group(2),lines,i)
        m=kt_back.match(l)
        if m and m.group(1) not in left: new.setdefault(m.group(1),"the Kotlin compiler's back end fails on it")
        m=kt_crash.search(l)
        if m and m.group(1) not in left: new.setdefault(m.group(1),"the Kotlin compiler crashes on it")
    new={k:v for k,v in new.items() if k not in keep}
    print("round",it,"rc",r.returncode,"new",len(new),"left",len(left)+len(new),flush=True)
    if r.returncode==0: break
    if not new:
        open(ROOT+'/build/fix-last.log','w').write(r.stdout); print("stuck; see build/fix-last.log"); break
    left.update(new)
write()
