// Runs inside Maven (gmavenplus, phase generate-sources) with `project` and `log` bound.
// 1. every resolved AAR: unzip to target/aar/<g>__<a>__<v>/, make its res/ acceptable to aapt 1,
//    and swap the artifact's file for its classes.jar (libs/*.jar added as extra artifacts), so
//    javac, kotlinc and surefire put AAR classes on the compile/test class path;
// 2. aapt 1 compiles the app's res dirs + every compile/runtime AAR's res against framework-res.apk,
//    writes R.java for the app package, the app's extra packages and every AAR package (same ids),
//    and the resource APK that Robolectric loads;
// 3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes;
// 4. stages the Java/Kotlin sources (src/main/java, stubs/) into target/staged-src, less the files
//    listed in build-exclude.txt (files that do not compile yet), for kotlinc and javac alike.
// AARs named in android.jetify (built on android.support) are first converted by Jetifier.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

long t0 = System.currentTimeMillis()
def lap = { String what -> log.info("android-build: ${what} at ${System.currentTimeMillis() - t0} ms") }
def prop = { String k, String d -> (session.userProperties[k] ?: project.properties[k] ?: d).toString() }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File aaptOut = new File(target, 'aapt')
File genR = new File(target, 'generated-sources/r')

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

// --- aapt 1 compatibility fixes for resources built for aapt 2 -------------------------------
def fixValues = { String t ->
    // <dimen>30%</dimen>: aapt 1 wants fractions declared as such
    t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/,
                     '<item type="dimen" format="fraction" name="$1">$2</item>')
    // <id name="x"/>: aapt 1 only knows <item type="id" name="x"/>
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
    // inside <declare-styleable>: no format on android: attrs, no duplicate attrs
    t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
        block = block.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+"[^>]*\/>)/, '$1$2')
        block = block.replaceAll(/(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"([^>]*\/>)/, '$1$2')
        def seen = [] as Set
        block.replaceAll(/<attr\b[^>]*\/>/) { String tag ->
            def m = tag =~ /name="([^"]+)"/
            seen.add(m.find() ? m.group(1) : tag) ? tag : ''
        }
    }
}
def sanitize = { File res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        // aapt 1 does not accept forward references to ids (@id/x before @+id/x)
        String n = f.parentFile.name.startsWith('values') ? fixValues(t) : t.replace('"@id/', '"@+id/')
        // API 31 dynamic colours (material 1.6 res/*-v31) are unknown to framework-res 29: placeholder
        n = n.replaceAll(/@android:color\/system_[a-z0-9_]+/, '#FF808080')
        if (n != t) f.setText(n, 'UTF-8')
    }
}

// --- 1. AARs ----------------------------------------------------------------------------------
def libRes = []
def libPkgs = new LinkedHashSet<String>()
def extra = []
def all = new LinkedHashSet(project.artifacts)
// drop the system-scope stand-ins that pom.xml maps jar-typed references to AARs onto
def aarKeys = all.findAll { it.type == 'aar' }.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
boolean changed = all.removeAll { it.type != 'aar' && it.scope == 'system' && "${it.groupId}:${it.artifactId}".toString() in aarKeys }
def jetify = prop('android.jetify', '').split(/[,\s]+/).findAll() as Set
all.findAll { it.type == 'aar' && it.file != null }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.version}")
    File stamp = new File(dir, '.extracted')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        File src = a.file
        if ("${a.groupId}:${a.artifactId}".toString() in jetify) {
            src = new File(aarRoot, "${a.artifactId}-${a.version}-jetified.aar")
            def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
            def companion = com.android.tools.build.jetifier.processor.Processor.getDeclaredField('Companion').get(null)
            def processor = companion.createProcessor3(config, false, false, true, false, false, null)
            processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(a.file, src)] as Set, true, false)
        }
        new ZipFile(src).withCloseable { z ->
            z.entries().each { e ->
                File f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
            }
        }
        if (new File(dir, 'res').isDirectory()) sanitize(new File(dir, 'res'))
        File cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new ZipOutputStream(new FileOutputStream(cj)).close()
        stamp.text = a.file.path
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version,
                                    a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    if (a.scope in ['compile', 'runtime']) {
        File res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0) libRes << res
        def m = new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/
        if (m.find()) libPkgs << m.group(1)
    }
}
if (extra || changed) { all.addAll(extra); project.setResolvedArtifacts(all) }
lap('AARs ready')

// --- 2. aapt 1 --------------------------------------------------------------------------------
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
def appRes = prop('android.resDirs', 'src/main/res').split(',')*.trim().collect { new File(base, it) }.findAll { it.isDirectory() }
File assets = new File(base, prop('android.assets', 'src/main/assets'))
String appPkg = (manifest.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
def pkgs = (prop('android.extraPackages', '').split(/[,:\s]+/).findAll() + libPkgs).unique() - [appPkg]
File genTmp = new File(aaptOut, 'r-tmp')
genTmp.deleteDir(); genTmp.mkdirs()
File apk = new File(aaptOut, 'resources.ap_')
def cmd = [prop('aapt.executable', 'aapt'), 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'),
           '-J', genTmp.path, '-F', apk.path, '--output-text-symbols', aaptOut.path]
appRes.each { cmd += ['-S', it.path] }
libRes.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
log.info("aapt: ${appRes.size()} app res dirs + ${libRes.size()} AAR res dirs; R for ${pkgs.size() + 1} packages")
new File(aaptOut, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
String out = proc.inputStream.getText('UTF-8')
int rc = proc.waitFor()
lap('aapt done')
if (rc != 0) {
    throw new RuntimeException("aapt failed:\n" + out.readLines().findAll { it =~ /(?i)error/ }.unique().take(40).join('\n'))
}
// aapt --extra-packages would write the same R.java once per package (slow, ~2.3 MB each with
// javadoc); instead take the app's R.java, drop the comments, and re-emit it per package
String r = new File(genTmp, appPkg.replace('.', '/') + '/R.java').getText('UTF-8')
r = r.replaceAll(/(?s)\/\*.*?\*\//, '').replaceAll(/(?m)^[ \t]*\r?\n/, '')
def wanted = [] as Set
([appPkg] + pkgs).each { String pk ->
    File dst = new File(genR, pk.replace('.', '/') + '/R.java')
    wanted << dst.canonicalPath
    String src = r.replaceFirst(/package [\w.]+;/, "package ${pk};")
    if (!dst.exists() || dst.getText('UTF-8') != src) { dst.parentFile.mkdirs(); dst.setText(src, 'UTF-8') }
}
if (genR.isDirectory()) genR.eachFileRecurse(groovy.io.FileType.FILES) { if (!(it.canonicalPath in wanted)) it.delete() }
project.addCompileSourceRoot(genR.path)
lap('R.java written')

// --- 3. Robolectric test config -----------------------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPkg
cfg.withWriter('UTF-8') { p.store(it, 'written by android-build.groovy') }

// --- 4. staged sources --------------------------------------------------------------------------
File staged = new File(project.build.sourceDirectory)
File excludeFile = new File(base, prop('android.excludeFile', 'build-exclude.txt'))
def excluded = excludeFile.exists() ? excludeFile.readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def keep = [] as Set
prop('android.sources', 'src/main/java').split(',')*.trim().each { String rel ->
    File root = new File(base, rel)
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        String rp = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if ("${rel}/${rp}".toString() in excluded) return
        File dst = new File(staged, rp)
        keep << dst.canonicalPath
        if (!dst.exists() || dst.lastModified() != f.lastModified() || dst.length() != f.length()) {
            dst.parentFile.mkdirs(); dst.bytes = f.bytes; dst.setLastModified(f.lastModified())
        }
    }
}
if (staged.isDirectory()) staged.eachFileRecurse(groovy.io.FileType.FILES) { if (!(it.canonicalPath in keep)) it.delete() }
lap("sources staged (${keep.size()} files, ${excluded.size()} excluded)")
