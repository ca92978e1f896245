#!/usr/bin/env python3
"""Does for Maven what the Android build would: unpacks the libraries' AARs onto the class path (SmartRefreshLayout
after Jetifier), makes R with Debian's aapt from the app's and the libraries' resources, writes an R class for each
library package, and tells Robolectric where the manifest and the resource APK are."""
import glob
import os
import re
import subprocess
import sys
import zipfile

T = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = T + '/generated-sources/r'


def jetify(aar):
    out = T + '/jetified/' + os.path.basename(aar)
    if not os.path.exists(out):
        os.makedirs(T + '/jetified', exist_ok=True)
        subprocess.run(['java', '-cp', T + '/jetifier/*', 'build/Jetify.java', aar, out], check=True)
    return out


def fix_res(res):
    """aapt v1 rejects some resources written for aapt2; mends the unpacked copies."""
    for path in glob.glob(res + '/**/*.xml', recursive=True):
        text = open(path, encoding='utf-8').read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack():
    """Returns (res folders, library packages with their R.txt)."""
    res, libs = [], []
    for aar in sorted(glob.glob(T + '/aars/*.aar')):
        name = os.path.basename(aar)[:-4]
        d = T + '/aar/' + name
        if not os.path.isdir(d):
            zipfile.ZipFile(jetify(aar) if '.scwang90.' in name else aar).extractall(d)
            if os.path.isdir(d + '/res'):
                fix_res(d + '/res')
            out = T + ('/test-classes' if name.startswith('androidx.test') else '/classes')
            for jar in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if not n.endswith('module-info.class')])
        if os.path.isdir(d + '/res'):
            res.append(d + '/res')
        if os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt'):
            package = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml', encoding='utf-8').read())
            libs.append((package.group(1), d + '/R.txt'))
    return res, libs


def symbols(rtxt):
    table = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(package, rtxt, app):
    types = {}
    for key in symbols(rtxt):
        if key in app:
            types.setdefault(key[0], []).append(key[1])
    lines = ['package %s;' % package, 'public final class R {']
    for kind, names in sorted(types.items()):
        lines.append('  public static final class %s {' % kind)
        for name in names:
            java_type, value = app[(kind, name)]
            lines.append('    public static final %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    folder = GEN + '/' + package.replace('.', '/')
    os.makedirs(folder, exist_ok=True)
    open(folder + '/R.java', 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    res, libs = unpack()
    os.makedirs(GEN, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
               '-S', 'src/main/res']
    for folder in res:
        command += ['-S', folder]
    if os.path.isdir('src/main/assets'):
        command += ['-A', 'src/main/assets']
    command += ['-I', FRAMEWORK, '-J', GEN, '--output-text-symbols', T, '-F', T + '/resources.ap_']
    subprocess.run(command, check=True)
    app = symbols(T + '/R.txt')
    for package, rtxt in libs:
        if package != 'com.fg.happyda':
            write_library_r(package, rtxt, app)
    config = T + '/test-classes/com/android/tools'
    os.makedirs(config, exist_ok=True)
    with open(config + '/test_config.properties', 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.abspath(T + '/resources.ap_'))
        f.write('android_custom_package=com.fg.happyda\n')


if __name__ == '__main__':
    main()
