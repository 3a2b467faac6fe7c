#!/usr/bin/env python3
"""Unpacks the AARs and makes the R classes and the resource apk with Debian's aapt (Android 10).

Maven copies the AARs to target/aar-files; each is unpacked into target/aar/<name>, and its classes.jar
and libs/*.jar into target/classes, where both compilers and the tests find them.
Library resources come from those AARs; aapt 1 cannot read some forms
that aapt2 writes, so each library's res is copied to target/aapt/res and rewritten there:
<id name/> becomes <item type="id"/>, <macro> is resolved, @id/ becomes @+id/ outside values,
folders for API levels above the framework's (29) are left out, an <attr> named twice in one
declare-styleable is kept once, a framework attr loses a format given again, framework attrs newer
than API 29 are dropped, and a <dimen> written as a fraction becomes a fraction item.
Writes target/generated-sources/r (aapt's R.java for the app's package, and for every other package
an R whose classes extend it),
target/resources.ap_, and com/android/tools/test_config.properties for Robolectric.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = 'com.eltavo.route_optimiser'
# R packages that the app's own code imports besides the app's
OWN_R_PACKAGES = [l.strip() for l in open(os.path.join(ROOT, 'src/main/r-packages.txt')) if l.strip() and not l.startswith('#')]
MAX_API = 29
# framework attrs newer than API 29 that library resources name
NEW_FRAMEWORK_ATTRS = ['lStar']
# their ids in the SDK that the code runs on (35); the styleables that named them get them back in R
NEW_FRAMEWORK_ATTR_IDS = {'lStar': 0x01010647}
dropped_styleable_attrs = {}


def lib_package(aar_dir):
    manifest = os.path.join(aar_dir, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    return ET.parse(manifest).getroot().get('package')


def too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) > MAX_API


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<item\s+name="[^"]+"\s+format="fraction"\s+type="dimen"\s*>[^<]*%[^<]*</item>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # one <attr> named twice in a declare-styleable: keep the first
    def dedupe(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    # a framework attr in a styleable may not be given a format again
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    for attr in NEW_FRAMEWORK_ATTRS:
        for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"[^>]*>(.*?)</declare-styleable>', text, flags=re.S):
            if re.search(r'<attr\s+name="android:%s"\s*/>' % attr, m.group(2)):
                dropped_styleable_attrs.setdefault(m.group(1).replace('.', '_'), set()).add(attr)
        text = re.sub(r'<attr\s+name="android:%s"\s*/>' % attr, '', text)
        text = re.sub(r'<item\s+name="android:%s"\s*>[^<]*</item>' % attr, '', text)
    return resolve_macros(text, macros)


def drop_new_attrs(text):
    for attr in NEW_FRAMEWORK_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
    return text


def resolve_macros(text, macros):
    for _ in range(3):
        if '@macro/' not in text:
            break
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def collect_macros(res):
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def copy_res(src, dst):
    macros = collect_macros(src)
    for folder in os.listdir(src):
        if too_new(folder) or not os.path.isdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = drop_new_attrs(resolve_macros(text.replace('"@id/', '"@+id/'), macros))
            open(d, 'w', encoding='utf-8').write(text)


def unpack_aars(target):
    files, root, classes = os.path.join(target, 'aar-files'), os.path.join(target, 'aar'), os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        aar, out = os.path.join(files, f), os.path.join(root, f[:-4])
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')] if os.path.isdir(libs) else []
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                        continue
                    z.extract(n, classes)
        open(stamp, 'w').close()


def restore_new_attrs(text):
    """Puts the framework attrs that aapt 1 does not know back into the styleables that named them
    (array sorted by id, index fields shifted), as aapt 2 would have written them."""
    for styleable, attrs in dropped_styleable_attrs.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        if not m:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        for attr in sorted(attrs):
            new = NEW_FRAMEWORK_ATTR_IDS[attr]
            pos = sum(1 for v in ids if v < new)
            ids.insert(pos, new)
            def shift(f):
                return f.group(1) + str(int(f.group(2)) + 1) + ';' if int(f.group(2)) >= pos else f.group(0)
            text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable, shift, text)
            text = text.replace('public static final int[] %s = {' % styleable,
                                'public static final int %s_android_%s = %d;\n    public static final int[] %s = {' % (styleable, attr, pos, styleable), 1)
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in ids) + ' ' + text[m.end(2):]
    return text


def write_package_rs(gen, packages):
    """One R with every id for the app's package; each other package's R extends its classes, so that
    library code reading androidx.x.R$id.y and own code importing com.veltavik.R find the same values."""
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    text = restore_new_attrs(text.replace('public static final class ', 'public static class '))
    open(app_r, 'w', encoding='utf-8').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for pkg in packages:
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {k} extends {APP_PACKAGE}.R.{k} {{}}\n' for k in kinds)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write(f'/* Made by tools/aapt.py: the ids of {APP_PACKAGE}.R under this package. */\npackage {pkg};\n\n'
                    f'public final class R {{\n    private R() {{}}\n{body}}}\n')


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--aapt', default='aapt')
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    ap.add_argument('--target', default=os.path.join(ROOT, 'target'))
    a = ap.parse_args()
    unpack_aars(a.target)
    aar_root = os.path.join(a.target, 'aar')
    work = os.path.join(a.target, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aar_root)) if os.path.isdir(aar_root) else []:
        d = os.path.join(aar_root, name)
        pkg = lib_package(d)
        if not pkg:
            continue
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(work, 'res', name)
            copy_res(res, out)
            res_dirs.append(out)
        packages.append(pkg)
    for pkg in OWN_R_PACKAGES:
        packages.append(pkg)
    packages = sorted(set(p for p in packages if p != APP_PACKAGE))
    gen = os.path.join(a.target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(a.target, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', a.framework, '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    write_package_rs(gen, packages)
    props = os.path.join(a.target, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_manifest={manifest}\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
