#!/usr/bin/env python3
"""Builds src/main/assets/<name>.db from data/<name>.sql with Python's sqlite3."""
import os, sqlite3

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
for name in ('MainTitle_base', 'SubTitle_base'):
    db = os.path.join(ROOT, 'src', 'main', 'assets', name + '.db')
    if os.path.exists(db):
        os.remove(db)
    con = sqlite3.connect(db)
    con.executescript(open(os.path.join(ROOT, 'data', name + '.sql'), encoding='utf-8').read())
    con.commit()
    con.close()
