#!/usr/bin/env python3
"""Puts the AAR libraries on the class path and links the app's resources with theirs.

Maven lists the AARs (build-classpath, type aar) in <build dir>/aars.txt. For each AAR this
unpacks classes.jar (and libs/*.jar) into <build dir>/classes, copies res/ with the rewrites that
Debian's aapt (v1) needs, then runs aapt over the app's res/ and theirs: it writes the app's R,
the resource apk that Robolectric loads, and an R class for each library package from its R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

BD = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAR_DIR = os.path.join(BD, 'aar')
CLASSES = os.path.join(BD, 'classes')
GEN = os.path.join(BD, 'generated-sources', 'r')


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(AAR_DIR, name)
    stamp = os.path.join(dest, '.done')
    if os.path.exists(stamp):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        z.extract(n, CLASSES)
    fix_res(dest)
    open(stamp, 'w').close()
    return dest


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def fix_res(dest):
    """Rewrites the library resource forms that aapt v1 rejects."""
    src = os.path.join(dest, 'res')
    out = os.path.join(dest, 'res-aapt')
    if not os.path.isdir(src):
        return
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text))
    while any('@macro/' in v for v in macros.values()):
        macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            target = os.path.join(out, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'(<dimen\b[^>]*>\s*[\d.]+)%', r'\1dp', text)
                text = text.replace('"android:lStar"', '"lStar"')
            else:
                text = text.replace('@id/', '@+id/')
                if 'android:lStar' in text:
                    text = text.replace('android:lStar', 'app:lStar')
                    if 'xmlns:app=' not in text:
                        text = re.sub(r'(<selector\b)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
            open(target, 'w', encoding='utf-8').write(text)


def package_of(dest):
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, merged):
    by_type = {}
    for rtype, name in names:
        value = merged.get((rtype, name)) or merged.get((rtype, name.replace('android_lStar', 'lStar')))
        if value is None:
            continue
        by_type.setdefault(rtype, []).append((name, value))
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(by_type):
            out.write('  public static final class %s {\n' % rtype)
            for name, (jtype, value) in sorted(by_type[rtype]):
                out.write('    public static %s %s = %s;\n' % (jtype, name, value))
            out.write('  }\n')
        out.write('}\n')


def main():
    os.makedirs(CLASSES, exist_ok=True)
    aars = [a for a in open(os.path.join(BD, 'aars.txt')).read().strip().split(os.pathsep) if a]
    libs = [unpack(a) for a in sorted(aars)]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    symbols_dir = os.path.join(BD, 'rtxt')
    os.makedirs(symbols_dir, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    local = os.path.join(BD, 'res-local', 'values')
    os.makedirs(local, exist_ok=True)
    with open(os.path.join(local, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n</resources>\n')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', GEN, '--output-text-symbols', symbols_dir,
           '-F', os.path.join(BD, 'resources.ap_')]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res-aapt')):
            cmd += ['-S', os.path.join(lib, 'res-aapt')]
    cmd += ['-S', os.path.dirname(local)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    merged = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for lib in libs:
        package, rtxt = package_of(lib), os.path.join(lib, 'R.txt')
        if package and os.path.exists(rtxt):
            packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package, names in packages.items():
        if names:
            write_library_r(package, names, merged)


if __name__ == '__main__':
    main()
