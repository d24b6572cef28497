#!/usr/bin/env python3
"""Lock the Android dependency graph into flat Maven POMs.

Why: Google/AndroidX POMs are written for Gradle. Maven cannot use them as-is:
  * hard version ranges ([1.9.3,1.9.3]) between siblings -> "Could not resolve
    version conflict";
  * many AAR dependencies are declared without <type>aar</type>, so Maven looks
    for a .jar that does not exist;
  * Maven's nearest-wins picks old versions where Gradle picks the highest.
This tool lets Maven *collect* the graph (POMs only: `dependency:tree
-Dverbose`, which never downloads jars), pins every conflicting artifact at the
highest requested version until nothing changes, then writes every selected
artifact as a flat dependency (real type read from its POM's <packaging>,
exclusions *:*), so the normal build never does transitive resolution of
Google POMs.

Inputs : build/deps-main.txt, build/deps-test.txt (G:A:V per line)
Outputs: aar-libs/pom.xml, aar-libs/aar-order.txt (AARs, dependents first,
         for aapt -S priority), aar-test-libs/pom.xml
Versions pinned in the root pom's <dependencyManagement> are respected as-is.
Needs: mvn, python3. Run from anywhere: python3 build/lock-deps.py
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, 'target', 'lock-work')
M2 = os.path.expanduser('~/.m2/repository')
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
NS = '{http://maven.apache.org/POM/4.0.0}'


# ---- Maven-like version ordering (enough for androidx: 1.0.0-alpha01 < -rc01 < 1.0.0)
QUAL = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4,
        'snapshot': 5, '': 6, 'ga': 6, 'final': 6, 'release': 6, 'sp': 7}

def vkey(v):
    toks = re.findall(r'\d+|[a-zA-Z]+', v)
    key = []
    for t in toks:
        if t.isdigit():
            key.append((2, int(t)))
        else:
            key.append((1, QUAL.get(t.lower(), 0)))
    # trailing zeros / release marker so that 1.0 == 1.0.0 and 1.0 > 1.0-rc1
    while key and key[-1] == (2, 0):
        key.pop()
    key.append((1, 6))
    return key

def vmax(vs):
    return max(vs, key=vkey)

def strip_range(v):
    v = v.strip()
    if v[:1] in '[(':
        lo = v[1:-1].split(',')[0].strip()
        return lo or v[1:-1].split(',')[-1].strip()
    return v


def read_list(path):
    out = []
    for line in open(path):
        line = line.split('#')[0].strip()
        if line:
            out.append(line.split(':'))
    return out


def user_pins():
    """GA -> version pinned in the root pom's dependencyManagement."""
    tree = ET.parse(os.path.join(ROOT, 'pom.xml'))
    props = {p.tag.replace(NS, ''): (p.text or '') for p in tree.find(NS + 'properties')}
    pins = {}
    for d in tree.iterfind(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        v = d.findtext(NS + 'version')
        v = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), v)
        pins[(d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'))] = v
    return pins


def dep_xml(g, a, v, typ=None, scope=None, flat=False, indent='    '):
    s = f'{indent}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if typ and typ != 'jar':
        s += f'<type>{typ}</type>'
    if scope:
        s += f'<scope>{scope}</scope>'
    if flat:
        s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>'


def write_probe_pom(d, roots, pins):
    os.makedirs(d, exist_ok=True)
    mgmt = []
    for (g, a), v in sorted(pins.items()):
        for t in ('jar', 'aar'):   # management is keyed by type: pin both
            mgmt.append(dep_xml(g, a, v, t, indent='      '))
    # a pinned (higher) version also wins over the version written in deps-*.txt
    deps = [dep_xml(r[0], r[1], pins.get((r[0], r[1]), r[2]), r[3] if len(r) > 3 else None) for r in roots]
    open(os.path.join(d, 'pom.xml'), 'w').write(f'''<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>lock.probe</groupId><artifactId>probe</artifactId><version>1</version>
  <dependencyManagement><dependencies>
{chr(10).join(mgmt)}
  </dependencies></dependencyManagement>
  <dependencies>
{chr(10).join(deps)}
  </dependencies>
</project>
''')


LINE = re.compile(r'^(?P<indent>[| +\\-]*)(?P<paren>\()?(?P<coords>[^ ()]+)(?: - (?P<note>[^)]*)\)| \((?P<note2>[^)]*)\))?\s*$')

def parse_tree(path):
    """-> nodes: list of (depth, g, a, type, version, scope, included, requested_versions)"""
    nodes = []
    for i, line in enumerate(open(path)):
        if i == 0:
            continue
        m = LINE.match(line.rstrip('\n'))
        if not m:
            continue
        c = m.group('coords').split(':')
        if len(c) == 5:
            g, a, t, v, sc = c
        elif len(c) == 6:
            g, a, t, _cls, v, sc = c
        else:
            continue
        note = m.group('note') or m.group('note2') or ''
        req = {v}
        for mm in re.finditer(r'version managed from ([^;]+)', note):
            req.add(strip_range(mm.group(1)))
        for mm in re.finditer(r'omitted for conflict with ([^;]+)', note):
            req.add(strip_range(mm.group(1)))
        depth = len(m.group('indent')) // 3
        nodes.append((depth, g, a, t, v, sc, m.group('paren') is None, req))
    return nodes


def collect(name, roots, fixed):
    """Resolve roots with Maven until no GA is selected below its highest request."""
    d = os.path.join(WORK, name)
    pins = dict(fixed)
    for it in range(100):
        write_probe_pom(d, roots, pins)
        out_file = os.path.join(d, 'tree.txt')
        p = subprocess.run(['mvn', '-B', '-f', os.path.join(d, 'pom.xml'), f'{DEP_PLUGIN}:tree',
                            '-Dverbose', f'-DoutputFile={out_file}'], capture_output=True, text=True)
        log = p.stdout + p.stderr
        m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', log)
        if m:
            seen = {}
            for chain in m.group(1).split(', '):
                g, a, _t, v = chain.strip().split(' -> ')[-1].split(':')[:4]
                seen.setdefault((g, a), set()).add(strip_range(v))
            for ga, vs in seen.items():
                if ga in fixed:
                    sys.exit(f'conflict on user-pinned {ga}: {vs}')
                pins[ga] = vmax(vs | ({pins[ga]} if ga in pins else set()))
                print(f'  [{name}] pin {ga[0]}:{ga[1]} {pins[ga]} (ranges: {sorted(vs)})')
            continue
        m = re.search(r'No versions available for ([^:\s]+):([^:\s]+):[^:\s]+:(\S+) within specified range', log)
        if m and (m.group(1), m.group(2)) not in fixed:
            # a hard range on a version this repository does not serve: nearest served one above
            g, a, v = m.group(1), m.group(2), strip_range(m.group(3))
            ok = [x for x in served(g, a) if vkey(x) >= vkey(v)]
            if not ok:
                sys.exit(f'[{name}] {g}:{a}:{v} is not served and no higher version is: {served(g, a)}')
            pins[(g, a)] = min(ok, key=vkey)
            print(f'  [{name}] {g}:{a}:{v} (hard range) is not served: pin {pins[(g, a)]}')
            continue
        if p.returncode != 0:
            sys.exit(log[-4000:])
        missing = sorted(set(re.findall(r'The POM for (\S+) is missing', log)))
        if missing:
            # This repository serves only some versions: move to the nearest served one above.
            for coords in missing:
                g, a, _t, v = coords.split(':')[:4]
                if (g, a) in fixed:
                    sys.exit(f'[{name}] {coords} is pinned in the root pom but not served: {served(g, a)}')
                ok = [x for x in served(g, a) if vkey(x) >= vkey(v)]
                if not ok:
                    sys.exit(f'[{name}] {coords} is not served and no higher version is: {served(g, a)}')
                best = min(ok, key=vkey)
                print(f'  [{name}] {g}:{a}:{v} is not served: pin {best}')
                pins[(g, a)] = best
            continue
        nodes = parse_tree(out_file)
        changed = False
        req = {}
        for n in nodes:
            req.setdefault((n[1], n[2]), set()).update(n[7])
        # Gradle also honours the publishers' version constraints (for AndroidX they
        # appear as <dependencyManagement> in the POM, e.g. to keep all of
        # androidx.lifecycle on one version): apply them to GAs already in the graph.
        for n in nodes:
            if n[6]:
                for ga, v in pom_constraints(n[1], n[2], n[4]).items():
                    if ga in req:
                        req[ga].add(v)
        for ga, vs in req.items():
            best = vmax(vs)
            if ga in fixed:
                if vkey(best) > vkey(fixed[ga]):
                    print(f'  [{name}] note: {ga[0]}:{ga[1]} fixed at {fixed[ga]} though {best} is requested')
                continue
            if ga not in pins or vkey(best) > vkey(pins[ga]):
                print(f'  [{name}] pin {ga[0]}:{ga[1]} {best} (requested: {sorted(vs, key=vkey)})')
                pins[ga] = best
                changed = True
        if not changed:
            return nodes
    sys.exit('no fixpoint')


_served = {}
def served(g, a):
    """Versions listed in the repository's maven-metadata.xml for g:a."""
    if (g, a) not in _served:
        subprocess.run(['mvn', '-B', '-q', '-U', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:RELEASE:pom', '-Dtransitive=false'], capture_output=True)
        f = os.path.join(M2, *g.split('.'), a, 'maven-metadata-central.xml')
        try:
            _served[(g, a)] = [e.text for e in ET.parse(f).iterfind('versioning/versions/version')]
        except Exception:
            _served[(g, a)] = []
    return _served[(g, a)]


def pom_constraints(g, a, v):
    pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    out = {}
    try:
        root = ET.parse(pom).getroot()
    except Exception:
        return out
    for d in root.iterfind(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        cv = (d.findtext(NS + 'version') or '').strip()
        if not cv or '$' in cv or d.findtext(NS + 'scope') == 'import':
            continue
        out[(d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'))] = strip_range(cv)
    return out


def packaging(g, a, v):
    pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        t = ET.parse(pom).getroot().findtext(NS + 'packaging') or 'jar'
    except Exception:
        return 'jar'
    return {'bundle': 'jar', 'aar': 'aar', 'pom': 'pom'}.get(t, 'jar')


def selected(nodes):
    """ordered GA -> (version, type, scope) of included nodes, plus GA edges."""
    sel, edges, stack = {}, set(), [None]
    for depth, g, a, t, v, sc, inc, _ in nodes:
        stack[depth:] = [(g, a)]
        if depth > 1:
            edges.add((stack[depth - 1], (g, a)))
        if inc and (g, a) not in sel:
            sel[(g, a)] = (v, packaging(g, a, v), sc)
    return sel, edges


def topo_dependents_first(gas, edges):
    """Kahn: a library comes before everything it depends on."""
    gas = list(gas)
    pos = {ga: i for i, ga in enumerate(gas)}
    indeg = {ga: 0 for ga in gas}
    succ = {ga: [] for ga in gas}
    # deterministic: visit edges in graph (tree) order, not in set order
    for p, c in sorted((e for e in edges if e[0] in pos and e[1] in pos), key=lambda e: (pos[e[0]], pos[e[1]])):
        if p in indeg and c in indeg and p != c:
            succ[p].append(c)
            indeg[c] += 1
    order, ready = [], [ga for ga in gas if indeg[ga] == 0]
    while ready:
        ga = ready.pop(0)
        order.append(ga)
        for c in succ[ga]:
            indeg[c] -= 1
            if indeg[c] == 0:
                ready.append(c)
    order += [ga for ga in gas if ga not in order]   # cycles: keep graph order
    return order


MODULE_POM = '''<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by build/lock-deps.py from build/{src}: do not edit by hand. -->
<project xmlns="http://maven.apache.org/POM/4.0.0"
         xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent>
    <groupId>nu.veldezo.eventapp</groupId>
    <artifactId>parent</artifactId>
    <version>1.0-SNAPSHOT</version>
  </parent>
  <artifactId>{artifact}</artifactId>
  <description>Flat, locked dependency set; every AAR's classes.jar (+ libs/*.jar) is unpacked
    into this module's target/classes, so depending on this module puts AAR classes on the class path.</description>

  <dependencies>
{deps}
  </dependencies>

  <build>
    <plugins>
      <plugin>
        <groupId>org.apache.maven.plugins</groupId>
        <artifactId>maven-dependency-plugin</artifactId>
        <executions>
          <execution>
            <id>copy-aars</id>
            <phase>generate-resources</phase>
            <goals><goal>copy-dependencies</goal></goals>
            <configuration>
              <!-- plexus-archiver has no 'aar' unarchiver: copy them, the script unzips -->
              <includeTypes>aar</includeTypes>
              <excludeTransitive>true</excludeTransitive>
              <useRepositoryLayout>true</useRepositoryLayout>
              <outputDirectory>${{project.build.directory}}/aar-files</outputDirectory>
            </configuration>
          </execution>
        </executions>
      </plugin>
      <plugin>
        <groupId>org.codehaus.mojo</groupId>
        <artifactId>exec-maven-plugin</artifactId>
        <executions>
          <execution>
            <id>unpack-aars</id>
            <phase>generate-resources</phase>
            <goals><goal>exec</goal></goals>
            <configuration>
              <executable>bash</executable>
              <arguments>
                <argument>${{maven.multiModuleProjectDirectory}}/build/unpack-aars.sh</argument>
                <argument>${{project.basedir}}/pom.xml</argument>
                <argument>${{project.build.directory}}/aar-files</argument>
                <argument>${{project.build.directory}}/aar</argument>
                <argument>${{project.build.outputDirectory}}</argument>
              </arguments>
            </configuration>
          </execution>
        </executions>
      </plugin>
    </plugins>
  </build>
</project>
'''


def main():
    fixed = user_pins()
    main_roots = read_list(os.path.join(ROOT, 'build', 'deps-main.txt'))
    test_roots = read_list(os.path.join(ROOT, 'build', 'deps-test.txt'))

    print('collecting main graph ...')
    nodes = collect('main', main_roots, fixed)
    msel, medges = selected(nodes)

    print('collecting test graph ...')
    tfixed = dict(fixed)
    tfixed.update({ga: v for ga, (v, _, _) in msel.items()})
    tnodes = collect('test', main_roots + test_roots, tfixed)
    tsel, _ = selected(tnodes)
    tsel = {ga: x for ga, x in tsel.items() if ga not in msel}

    def deps(sel):
        out = []
        for (g, a), (v, t, sc) in sel.items():
            if t == 'pom':
                continue
            out.append(dep_xml(g, a, v, t, flat=True))
        return '\n'.join(out)

    open(os.path.join(ROOT, 'aar-libs', 'pom.xml'), 'w').write(
        MODULE_POM.format(src='deps-main.txt', artifact='aar-libs', deps=deps(msel)))
    open(os.path.join(ROOT, 'aar-test-libs', 'pom.xml'), 'w').write(
        MODULE_POM.format(src='deps-test.txt', artifact='aar-test-libs', deps=deps(tsel)))

    aars = [ga for ga in topo_dependents_first(msel, medges) if msel[ga][1] == 'aar']
    with open(os.path.join(ROOT, 'aar-libs', 'aar-order.txt'), 'w') as f:
        f.write('# GENERATED by build/lock-deps.py: AARs of aar-libs, each before the libraries it depends on\n')
        f.write('# (aapt -S order: the first definition of a resource wins).\n')
        for g, a in aars:
            f.write(f'{g}:{a}:{msel[(g, a)][0]}\n')
    na = sum(1 for x in msel.values() if x[1] == 'aar')
    nt = sum(1 for x in tsel.values() if x[1] == 'aar')
    nm = sum(1 for x in msel.values() if x[1] != 'pom')
    ntt = sum(1 for x in tsel.values() if x[1] != 'pom')
    print(f'main: {nm} artifacts ({na} AARs); test-only: {ntt} artifacts ({nt} AARs)')


if __name__ == '__main__':
    main()
