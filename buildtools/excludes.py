#!/usr/bin/env python3
# Keeps pom.xml's list of excludes (the files of src/main/java not yet in the build) short: whole folders
# as "dir/**", single files by path. Usage, from the project root:
#   python3 buildtools/excludes.py add PATH...     bring files (or whole folders) into the build
#   python3 buildtools/excludes.py drop PATH...    leave files out again
#   python3 buildtools/excludes.py list            print the files in the build
# A new file in a folder that already has files in the build is in the build at once (drop it if not ready).
import os, re, sys

ROOT = 'src/main/java'
BEGIN, END = '<!-- EXCLUDES BEGIN -->', '<!-- EXCLUDES END -->'


def all_files():
    out = []
    for d, _, fs in os.walk(ROOT):
        out += [os.path.relpath(os.path.join(d, f), ROOT) for f in fs]
    return sorted(out)


def excluded(path, patterns):
    return any(path == p or (p.endswith('/**') and path.startswith(p[:-2])) for p in patterns)


def build_excludes(included):
    pats = []

    def walk(rel):
        full = os.path.join(ROOT, rel)
        for name in sorted(os.listdir(full)):
            sub = os.path.join(rel, name) if rel else name
            if os.path.isdir(os.path.join(ROOT, sub)):
                if any(f.startswith(sub + '/') for f in included):
                    walk(sub)
                else:
                    pats.append(sub + '/**')
            elif sub not in included:
                pats.append(sub)
    walk('')
    return pats


def main():
    pom = open('pom.xml').read()
    b, e = pom.index(BEGIN) + len(BEGIN), pom.index(END)
    current = re.findall(r'<exclude>(.*?)</exclude>', pom[b:e])
    files = all_files()
    included = {f for f in files if not excluded(f, current)} if current else set()
    cmd, args = sys.argv[1], [a[len(ROOT) + 1:] if a.startswith(ROOT + '/') else a for a in sys.argv[2:]]
    if cmd == 'list':
        print('\n'.join(sorted(included)))
        return
    chosen = {f for f in files for a in args if f == a or f.startswith(a.rstrip('/') + '/')}
    included = included | chosen if cmd == 'add' else included - chosen
    indent = '\n                    '
    body = ''.join(indent + '<exclude>' + p + '</exclude>' for p in build_excludes(included))
    open('pom.xml', 'w').write(pom[:b] + body + indent + pom[e:].lstrip())
    print(len(included), 'files in the build')


main()
