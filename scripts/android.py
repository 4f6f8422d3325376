#!/usr/bin/env python3
"""Android build steps Maven lacks: unpacks the AARs onto the class path, runs Debian's aapt over
the app's and the AARs' resources (R for the app and for each library, target/resources.ap_), and
writes Robolectric's test_config.properties. Argument: the build directory (target)."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
APP_PACKAGE = 'com.dalratix.xjy'
EXTRA_R_PACKAGES = ['com.dalratix']  # widget/MyEditTextView and SelectView read com.dalratix.R
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def aar_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, classes_dir):
    out = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_res(os.path.join(out, 'res'))
        open(os.path.join(out, '.done'), 'w').close()
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.endswith('module-info.class') or n.startswith('META-INF/versions'):
                        continue
                    z.extract(n, classes_dir)
    return out


def fix_res(res):
    """aapt v1 wants <item type="id" name="x"/> where newer AARs write <id name="x"/>."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def package_of(unpacked):
    m = os.path.join(unpacked, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return found.group(1) if found else None


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            symbols.append(parts)
    return symbols


def write_r(package, symbols, values, r_dir):
    by_type = {}
    for kind, typ, name, _ in symbols:
        if (typ, name) in values:
            by_type.setdefault(typ, {})[name] = (kind, values[(typ, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('    public static final class %s {' % typ)
        for name, (kind, value) in sorted(by_type[typ].items()):
            if kind == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    out = os.path.join(r_dir, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    symbols_dir = os.path.join(TARGET, 'r-symbols')
    for d in (classes, test_classes, r_dir, symbols_dir):
        os.makedirs(d, exist_ok=True)
    runtime = aar_list('aars.txt')
    test_only = [a for a in aar_list('test-aars.txt') if a not in runtime]
    unpacked = [unpack(a, classes) for a in runtime]
    for a in test_only:
        unpack(a, test_classes)

    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for u in unpacked:
        if os.path.isdir(os.path.join(u, 'res')):
            cmd += ['-S', os.path.join(u, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd += ['-J', r_dir, '--output-text-symbols', symbols_dir, '-F', apk]
    subprocess.run(cmd, check=True)

    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    values = {(typ, name): value for _, typ, name, value in symbols}
    for package in EXTRA_R_PACKAGES:
        write_r(package, symbols, values, r_dir)
    libraries = {}
    for u in unpacked:
        package, rtxt = package_of(u), os.path.join(u, 'R.txt')
        if package and package != APP_PACKAGE and os.path.exists(rtxt):
            libraries.setdefault(package, []).extend(read_symbols(rtxt))
    for package, syms in libraries.items():
        write_r(package, syms, values, r_dir)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
