#!/usr/bin/env python3
"""Copies the app's sources into the directory that kotlinc and javac compile, less the files
that left-out.txt names (one path or glob under src/main/java a line, '#' comments; '*' stays
within a folder, '**' crosses folders, a trailing '/' names a whole folder).

usage: select_sources.py SRC_DIR LEFT_OUT_FILE OUT_DIR
"""
import os, re, shutil, sys


def patterns(path):
    out = []
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            if line.endswith('/'):
                line += '**'
            rx = ''.join('.*' if t == '**' else '[^/]*' if t == '*' else '[^/]' if t == '?' else re.escape(t)
                         for t in re.split(r'(\*\*|\*|\?)', line) if t)
            out.append(re.compile(rx + '$'))
    return out


def main():
    src, left_out, out = sys.argv[1:4]
    pats = patterns(left_out)
    keep = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
            if not any(p.match(rel) for p in pats):
                keep.add(rel)
    for root, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), out).replace(os.sep, '/')
            if rel not in keep:
                os.remove(os.path.join(root, f))
    for rel in keep:
        a, b = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)
    print('select_sources: %d files compiled, %d patterns left out' % (len(keep), len(pats)))


if __name__ == '__main__':
    main()
