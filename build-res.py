#!/usr/bin/env python3
"""Links the app's resources with those of its AAR libraries through Debian's aapt 1.

Called by Maven (generate-sources) with the folder of unpacked AARs. It copies each library's
res/ into target/aar-res, rewritten to what aapt 1 reads (<id> tags, <macro>s, API 30+ and
locale folders dropped, doubled attrs), then runs aapt once to write app.com.cami.R and the R of
each library package (not androidx.recyclerview, whose R.java is checked in) and the linked
resource package that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
KEEP_OWN_R = {"androidx.recyclerview"}
SKIP_LIBS = {"core-2.21.1"}  # Amplify core: only a developer menu (navigation/ folder)
NEWER_ATTRS = ["lStar"]
LOCALE = re.compile(r"^([a-z]{2,3}|r[A-Z]{2}|b\+.*)$")


def keep_folder(name):
    for part in name.split("-")[1:]:
        if part in ("car",):
            continue
        if LOCALE.match(part):
            return False
        m = re.match(r"^v(\d+)$", part)
        if m and int(m.group(1)) >= 30:
            return False
    return True


def normalise_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
        macros[name] = value.strip()
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>", "", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for attr in NEWER_ATTRS:  # framework attrs after API 29, which the framework-res here lacks
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
    # constraintlayout gives framework attrs a format again, which aapt 1 takes as a redefinition
    return re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)


def copy_library(src, dst, macros):
    os.makedirs(dst, exist_ok=True)
    for folder in sorted(os.listdir(src)):
        if not keep_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dst, folder, f)
            if f.endswith(".xml"):
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                if folder.startswith("values"):
                    text = normalise_values(text, macros)
                else:  # aapt 1 wants an id declared before a layout names it
                    text = re.sub(r'"@id/', '"@+id/', text)
                with open(out, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(path, out)


def replace_macros(root, macros):
    pattern = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(dirpath, f)
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                if "@macro/" in text:
                    with open(path, "w", encoding="utf-8") as fh:
                        fh.write(pattern.sub(lambda m: macros.get(m.group(1), "@null"), text))


def main():
    aars, target, base = sys.argv[1], sys.argv[2], sys.argv[3]
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros, dirs, packages = {}, [], []
    for lib in sorted(os.listdir(aars)):
        res = os.path.join(aars, lib, "res")
        if lib in SKIP_LIBS or not os.path.isdir(res):
            continue
        dst = os.path.join(res_root, lib)
        copy_library(res, dst, macros)
        dirs.append(dst)
        with open(os.path.join(aars, lib, "AndroidManifest.xml"), encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if package not in KEEP_OWN_R and package not in packages:
            packages.append(package)
    replace_macros(res_root, macros)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res"), "-I", FRAMEWORK, "-J", gen,
           "-F", os.path.join(target, "resources.ap_"), "--extra-packages", ":".join(packages)]
    for d in dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    # Library code still reads the styleable index of the dropped framework attrs: give it the
    # index of the library's own attr of that name.
    for dirpath, _, files in os.walk(gen):
        if "R.java" in files:
            path = os.path.join(dirpath, "R.java")
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            for attr in NEWER_ATTRS:
                text = re.sub(r"(public static final int (\w+)_%s = (\d+);)" % attr,
                              r"\1 public static final int \2_android_%s = \3;" % attr, text)
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=app.com.cami\n"
                 % (os.path.join(target, "resources.ap_"), os.path.join(base, "src/main/AndroidManifest.xml")))


if __name__ == "__main__":
    main()
