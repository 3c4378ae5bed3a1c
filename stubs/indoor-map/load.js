// Loads the made-up map backend (map-backend.json) into the parse-server that start.sh runs: each object under
// its own objectId through the REST API with the master key, then the relations, which need their members first.
const fs = require('fs');
const path = require('path');

const server = process.env.PARSE_SERVER_URL || 'http://localhost:1337/parse/';
const headers = {
  'X-Parse-Application-Id': process.env.PARSE_APP_ID || 'YOUR_IPSMAP_APP_KEY',
  'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'local-master-key',
  'Content-Type': 'application/json',
};

async function send(method, address, body) {
  const res = await fetch(server + address, { method, headers, body: JSON.stringify(body) });
  if (!res.ok) throw new Error(method + ' ' + address + ': ' + res.status + ' ' + (await res.text()));
}

async function main() {
  const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'map-backend.json'), 'utf8'));
  const relations = [];
  for (const [cls, objects] of Object.entries(data)) {
    if (cls.startsWith('_')) continue;
    for (const o of objects) {
      const fields = {};
      for (const [key, value] of Object.entries(o)) {
        if (value && value.__type === 'Relation') relations.push([cls, o.objectId, key, value]);
        else fields[key] = value;
      }
      await send('POST', 'classes/' + cls, fields);
    }
  }
  for (const [cls, id, key, rel] of relations) {
    const objects = rel.objects.map((objectId) => ({ __type: 'Pointer', className: rel.className, objectId }));
    await send('PUT', 'classes/' + cls + '/' + id, { [key]: { __op: 'AddRelation', objects } });
  }
  console.log('map backend loaded into ' + server);
}

main().catch((e) => {
  console.error(e.message);
  process.exit(1);
});
